/*
 * Maps an article from JSON and presents it as a CourseInfo. The nullable raw fields stay private
 * behind getters that never return null.
 */
package com.belvalia.belvalia.data.apiresponses

import course2.CourseInfo
import com.squareup.moshi.Json
import app.core2.orZeroInt

data class ArticleResponse(
    @Json(name = "_id")
    private val _id: String? = null,
    @Json(name = "title")
    private val _title: String? = null,
    @Json(name = "previewDescription")
    private val _previewDescription: String? = null,
    @Json(name = "viewCount")
    private val _viewCount: Int? = null,
    @Json(name = "coverImage")
    private val _coverImage: CoverImageResponse? = null,
    @Json(name = "creator")
    override val creator: UserBasicResponse? = null
) : CourseInfo {

    /**
     * A missing id, title or description becomes an empty string rather than null.
     */
    override val id: String get() {
        return this._id ?: ""
    }

    override val title: String get() {
        return this._title ?: ""
    }

    override val previewDescription: String get() {
        return this._previewDescription ?: ""
    }

    override val viewCount: Int get() {
        return this._viewCount.orZeroInt()
    }

    /**
     * Returns an empty string when either the cover object or its url is absent.
     */
    override val coverImage: String get() {
        return this._coverImage?.url ?: ""
    }
}

/*
 * Moshi maps review JSON into nullable private fields, and public getters turn each missing value
 * into a default: empty strings, a zero rating, or NullSafeDefaults.initTime for the date. The
 * nested owner and reply objects are flattened into reviewer id, name, avatar and reply text. The
 * status string decides whether the review counts as blocked, and that in turn decides whether the
 * block category text is exposed.
 */
package com.belvalia.belvalia.data.apiresponses

import app.core2.NullSafeDefaults
import com.squareup.moshi.Json
import java.util.Date

data class ReviewResponse(
    @Json(name = "currentUserReported")
    val currentUserReported: Boolean? = null,

    @Json(name = "description")
    private val _description: String? = null,

    @Json(name = "edited")
    val edited: Boolean? = null,

    @Json(name = "_id")
    private val _id : String? = null,

    @Json(name = "owner")
    private val _owner: OwnerResponse? = null,

    @Json(name = "postTime")
    private val _postTime: Date? = null,

    @Json(name = "rating")
    private val _rating: Int? = null,

    @Json(name = "response")
    private val _response: ResponseResponse? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "title")
    private val _title: String? = null,

    @Json(name = "toTeacher")
    private val _toTeacher: String? = null,

    @Json(name = "toBelvalia")
    private  val _toBelvalia: String? = null,

    @Json(name = "blockCategoryText")
    private  val _blockCategoryText: String? = null
) {

    /**
     * The block reason is returned only while the status is exactly BLOCKED, so a value sent with
     * any other status is dropped.
     */
    fun getBlockCategoryText(): String? {
        return if (isBlocked) _blockCategoryText else null
    }

    val description: String
        get() = _description ?: ""

    val id: String
        get() = _id ?: ""

    val postTime: Date
        get() = _postTime ?: NullSafeDefaults.initTime

    val rating: Int
        get() = _rating ?: 0

    val response: String
        get() = _response?.content ?: ""

    val reviewerAvatar: String
        get() = _owner?.profileImageUrl ?: ""

    val reviewerId: String
        get() = _owner?.id ?: ""

    val reviewerName: String
        get() = _owner?.name ?: ""

    val title: String
        get() = _title ?: ""

    val toBelvalia: String
        get() = _toBelvalia ?: ""

    val toTeacher: String
        get() = _toTeacher ?: ""

    /**
     * Exact, case-sensitive match, so a null or lowercase status counts as not blocked.
     */
    val isBlocked: Boolean
        get() = status == "BLOCKED"

}

/*
 * Moshi fills this lecture record from JSON. The LectureVideo overrides turn a missing id, course
 * or title into an empty string. Owner, module item, assets, description and permission stay
 * public and nullable, so callers must check them for null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.apiresponses.video.VideoResponse
import course2.CourseVideo
import course2.LectureVideo
import com.squareup.moshi.Json

data class LectureResponse
(
    @Json(name = "_id")
    private val _id: String? = null,

    @Json(name = "owner")
    val owner: UserBasicResponse? = null,

    @Json(name = "course")
    private val _course: String? = null,

    @Json(name = "moduleItem")
    val moduleItem: String? = null,

    @Json(name = "updatedAt")
    val updatedAt: String? = null,

    @Json(name = "assets")
    val assets: List<AssetResponse>? = null,

    @Json(name = "permission")
    override val permission: String? = null,

    @Json(name = "title")
    private val _title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "video")
    private val _video: VideoResponse? = null
) : LectureVideo
{
    override val id get() = _id.orEmpty()

    override val courseId get() = _course.orEmpty()

    override val title get() = _title.orEmpty()

    // The safe cast gives null both when no video was sent and when the parsed VideoResponse is
    // not a CourseVideo, so callers must handle a null video.
    override val video get() = _video as? CourseVideo
}

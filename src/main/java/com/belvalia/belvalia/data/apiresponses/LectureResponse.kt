package com.belvalia.belvalia.data.apiresponses

import com.belvalia.belvalia.data.apiresponses.video.VideoResponse
import course2.CourseVideo
import course2.LectureVideo
import com.squareup.moshi.Json as JsonName

data class LectureResponse
(
    @JsonName(name = "_id")
    private val _id: String? = null,

    @JsonName(name = "owner")
    val owner: UserBasicResponse? = null,

    @JsonName(name = "course")
    private val _course: String? = null,

    @JsonName(name = "moduleItem")
    val moduleItem: String? = null,

    @JsonName(name = "updatedAt")
    val updatedAt: String? = null,

    @JsonName(name = "assets")
    val assets: List<AssetResponse>? = null,

    @JsonName(name = "permission")
    override val permission: String? = null,

    @JsonName(name = "title")
    private val _title: String? = null,

    @JsonName(name = "description")
    val description: String? = null,

    @JsonName(name = "video")
    private val _video: VideoResponse? = null
) : LectureVideo
{
    // A missing "_id" becomes an empty string, so callers cannot tell absent from empty.
    override val id get() = _id.orEmpty()

    override val courseId get() = _course.orEmpty()

    override val title get() = _title.orEmpty()

    // The safe cast gives null when "video" is absent or the decoded object is not a CourseVideo.
    // It never throws.
    override val video get() = _video as? CourseVideo
}

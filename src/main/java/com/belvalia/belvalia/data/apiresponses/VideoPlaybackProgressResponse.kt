/*
 * Maps a playback progress JSON object, parsed by Moshi, onto the Progress interface. All raw
 * fields stay nullable and private. The overrides apply defaults on read, so a missing id, course,
 * lecture or owner becomes "" and a missing progress becomes 0.0.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import course2.PlaybackConverters
import course2.Progress

data class VideoPlaybackProgressResponse constructor(
    @Json(name = "status")
    private val _status: String? = null,

    @Json(name = "progressInSeconds")
    private val _progressInSeconds: Double? = null,

    @Json(name = "_id")
    private val _id: String? = null,

    @Json(name = "course")
    private val _course: String? = null,

    @Json(name = "lecture")
    private val _lecture: String? = null,

    @Json(name = "owner")
    private val _owner: String? = null
) : Progress {

    /**
     * Body holds only the status and progressInSeconds keys and, unlike the outer class, exposes
     * them as raw nullable values with no defaults.
     */
    data class Body(
        @Json(name = "status")
        val status: String? = null,

        @Json(name = "progressInSeconds")
        val progressInSeconds: Double? = null
    )

    override val id: String
        get() = _id ?: ""

    override val courseId: String
        get() = _course ?: ""

    override val lectureId: String
        get() = _lecture ?: ""

    override val ownerId: String
        get() = _owner ?: ""

    override val progressInSeconds: Double
        get() = _progressInSeconds ?: 0.0

    /**
     * The raw status string, which may be null, is passed unchanged to
     * PlaybackConverters.fromValue.
     */
    override val status: PlaybackConverters
        get() = PlaybackConverters.fromValue(_status)
}

/*
 * Holds the basic info for one video and exposes it as a VideoSource, defaulting a missing id,
 * thumbnail id or length to empty or zero. isExisted stays nullable.
 */
package com.belvalia.belvalia.data.apiresponses.video

import app.core2.orZero
import com.squareup.moshi.Json
import course2.ImageWidth
import course2.VideoSource

data class BasicVideoInfoResponse(
    @Json(name = "_id")
    private val _id: String?,
    @Json(name = "isExisted")
    val isExisted: Boolean?,
    @Json(name = "previewImageUrls")
    val previewImageUrls: PreviewImageUrlResponse?,
    @Json(name = "videoLengthInSeconds")
    private val _videoLengthInSeconds: Int?,
    @Json(name = "videoThumbnailId")
    private val _videoThumbnailId: String?
) : VideoSource {
    /**
     * Returns an empty string when previewImageUrls or its images object is missing. Otherwise it
     * returns the URL that DimensionResponse picks for that width.
     */
    override fun previewImageUrlWithWidth(width: ImageWidth): String =
        previewImageUrls?.images?.getImageWithWidth(width).orEmpty()

    override val id: String
        get() = _id.orEmpty()
    override val videoLengthInSeconds: Int
        get() = _videoLengthInSeconds.orZero()
    override val videoThumbnailId: String
        get() = _videoThumbnailId.orEmpty()
}

/*
 * Models a video endpoint reply that is either a bare string or a full description of one video.
 * Moshi decodes the full form into private nullable fields, and the class exposes them as
 * CourseVideo, turning nulls into empty strings, zero or empty lists. The video lists are getters,
 * so their filter runs again on every access, including inside hasBackupSource, getCurrVideos and
 * allVideos.
 */
package com.belvalia.belvalia.data.apiresponses.video

import com.belvalia.belvalia.data.interfaces.MyVideoQuality
import app.core2.orZeroInt
import course2.CourseVideo
import course2.ImageWidth
import course2.Subtitle
import course2.VideoQuality
import com.squareup.moshi.Json

sealed class VideoResponse {
    data class StringData(val value: String) : VideoResponse()

    data class FullVideoInfoResponse(
        @Json(name = "_id") private val _id: String?,
        @Json(name = "isExisted") val isExisted: Boolean?,
        @Json(name = "previewImageUrls") val previewImageUrls: PreviewImageUrlResponse?,
        @Json(name = "videos") private val _videos: List<VideoChuckResponse>?,
        @Json(name = "videoLengthInSeconds") private val _videoLengthInSeconds: Int?,
        @Json(name = "subtitles") private val _subtitles: List<SubtitleResponse>?,
        @Json(name = "videoThumbnailId") private val _videoThumbnailId: String?,
        @Json(name = "backupVideos") private val _backupVideos: List<BackupVideoChunkResponse>? = null
    ) : VideoResponse(), CourseVideo {

        override val id: String get() = _id.orEmpty()

        // HLS entries and entries without a height are left out
        override val videos: List<VideoQuality>
            get() = _videos
                ?.filter {
                    it.myQuality != MyVideoQuality.Hls && it.height > 0
                }
                .orEmpty()

        /**
         * This uses the same filter as videos. A null backup list, including the null default used
         * when no value is supplied, gives an empty list.
         */
        override val backupVideos: List<VideoQuality>
            get() = _backupVideos
                ?.filter {
                    it.myQuality != MyVideoQuality.Hls && it.height > 0
                }
                .orEmpty()

        /**
         * Only entries that pass the filter are counted, so a backup list holding only HLS or
         * zero-height entries means there is no backup source.
         */
        override fun hasBackupSource() = !backupVideos.isEmpty()

        override fun getCurrVideos(useBackup: Boolean): List<VideoQuality> =
            if (useBackup) backupVideos else videos

        /**
         * Primary entries come first, then backups. For example, 2 kept primary entries and 1 kept
         * backup entry give 3 entries in that order.
         */
        override val allVideos: List<VideoQuality>
            get() = videos + backupVideos

        override val videoLengthInSeconds: Int get() = _videoLengthInSeconds.orZeroInt()

        /**
         * The safe calls and orEmpty give an empty value when previewImageUrls or its images are
         * null.
         */
        override fun previewImageUrlWithWidth(width: ImageWidth) =
            previewImageUrls?.images?.getImageWithWidth(width).orEmpty()

        override val subtitles: List<Subtitle> get() = _subtitles.orEmpty()
        override val videoThumbnailId: String get() = _videoThumbnailId.orEmpty()
    }
}

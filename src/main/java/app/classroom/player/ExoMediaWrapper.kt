/*
 * Holds what the player needs to know about one video and turns it into a Media3 MediaItem with
 * URI, cache key, title, string extras and optional WebVTT subtitle tracks.
 */
package app.classroom.player

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes

/**
 * cacheKey defaults to only the URI's path, so two URIs that differ just in host or query string
 * share one cache entry unless a key is passed.
 */
data class ExoMediaWrapper(
    val uri: Uri,
    val title: String? = null,
    val courseId: String?,
    val videoId: String? = null,
    val videoLengthInSeconds: Int? = null,
    val cacheKey: String = uri.path.orEmpty(),
    val subtitles: List<Pair<String, Uri>>?,
    val lectureId: String? = null,
    val displayCourseName: String? = null,
    val displayLessonName: String? = null,
    val displayImageUrl: String? = null,
) {

    fun toMediaItem(): MediaItem {

        // custom MediaItem uri
        val mediaItem = MediaItem.Builder()

        // Null fields are still put under their keys, holding null.
        val extras = bundleOf().apply {
            putString("courseId", courseId)
            putString("title", title)
            putString("lectureId", lectureId)
            putString("COURSE_NAME", displayCourseName)
            putString("LESSON_NAME", displayLessonName)
            putString("COVER_IMAGE_URL", displayImageUrl)
        }
        val mediaMetadata = MediaMetadata.Builder()
            .setTitle(title)
            .setExtras(extras)
            .build()

        //custom subtitles
        if (!subtitles.isNullOrEmpty()) {
            // Every track is WebVTT and gets SELECTION_FLAG_DEFAULT. A null or empty list adds no
            // subtitle configuration.
            mediaItem.setSubtitleConfigurations(
                subtitles.map { (language, uri) ->
                    MediaItem.SubtitleConfiguration
                        .Builder(uri)
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setLanguage(language)
                        .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                        .build()
                }
            )
        }
        return mediaItem.setUri(uri)
            .setCustomCacheKey(cacheKey)
            .setMediaMetadata(mediaMetadata)
            .build()
    }
}

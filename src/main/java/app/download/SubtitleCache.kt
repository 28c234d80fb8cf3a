/*
 * Saves each subtitle of a lecture's video as a file under the app's files directory, named by
 * video id and language. Each subtitle is fetched with a blocking OkHttp call.
 */
package app.download

import android.content.Context
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import course2.Subtitle
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The lectures' WebVTT subtitles kept on disk (AppComponent.lastSeenStore), one file per video and
 * language, so that a downloaded lecture shows its subtitles offline.
 */
class SubtitleCache(private val context: Context) {
    private val client = OkHttpClient()

    /**
     * Video v1 in language en gives subtitles/v1_en.vtt.
     */
    fun subtitleFile(language: String, videoId: String): File =
        File(File(context.filesDir, "subtitles"), videoId + "_" + language + ".vtt")

    /** Fetches every subtitle of the lecture's video that is not on disk yet; a failed one is skipped. */
    fun download(lectureVideo: LectureResponse) {
        val video = lectureVideo.video ?: return
        val videoId = video.id ?: return
        for (subtitle in video.subtitles.filterIsInstance<Subtitle>()) {
            val file = subtitleFile(subtitle.language, videoId)
            // A file already on disk is never fetched again.
            if (file.exists() || subtitle.link.isEmpty()) continue
            // Network and write failures are swallowed, so one bad subtitle does not stop the
            // rest.
            runCatching {
                client.newCall(Request.Builder().url(subtitle.link).build()).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    file.parentFile?.mkdirs()
                    file.writeBytes(response.body!!.bytes())
                }
            }
        }
    }
}

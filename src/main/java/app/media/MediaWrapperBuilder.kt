package app.media

import android.net.Uri
import app.classroom.player.ExoMediaWrapper
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import course2.Subtitle

/**
 * The media item of a lecture: its best video (highest, or the backup source when asked), its
 * subtitles and the cache key `lecture:<id>`. Null when the lecture has no playable video.
 */
fun buildMediaWrapper(lectureVideo: LectureResponse, title: String, autoPlay: Boolean, useBackup: Boolean = false): ExoMediaWrapper? {
    val video = lectureVideo.video ?: return null
    val best = video.getCurrVideos(useBackup).maxByOrNull { it.height } ?: return null
    if (best.link.isEmpty()) return null
    return ExoMediaWrapper(
        uri = Uri.parse(best.link),
        title = title,
        courseId = lectureVideo.courseId,
        videoId = video.id,
        videoLengthInSeconds = video.videoLengthInSeconds,
        cacheKey = "lecture:" + lectureVideo.id,
        subtitles = video.subtitles.filterIsInstance<Subtitle>().map { it.language to Uri.parse(it.link) },
        lectureId = lectureVideo.id,
        displayLessonName = lectureVideo.title
    )
}

/*
 * Extends a video source with primary, backup and combined video lists and subtitles; only
 * getCurrVideos returns typed VideoQuality elements.
 */
package course2

/**
 * Adds accessors that return raw Lists, so callers must cast the elements.
 */
interface CourseVideo : VideoSource {
    fun hasBackupSource(): Boolean

    val videos: List<Any?>

    val backupVideos: List<Any?>

    val allVideos: List<Any?>

    fun getCurrVideos(isUsingBackup: Boolean): List<VideoQuality>

    val subtitles: List<Any?>
}

/*
 * Maps a lecture video's playback state to and from the server's strings; any value other than
 * FINISHED, including null, reads as Played.
 */
package course2

/** The playback state of a lecture video, as the server names it. */
enum class PlaybackConverters(val value: String) {
    Played("PLAYED"), Finished("FINISHED");

    companion object {
        /** An unknown or missing value counts as played. */
        @JvmStatic
        fun fromValue(value: String?): PlaybackConverters = entries.firstOrNull { it.value == value } ?: Played

        @JvmStatic
        fun toValue(status: PlaybackConverters): String = status.value
    }
}

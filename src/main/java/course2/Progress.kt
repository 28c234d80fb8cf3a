/*
 * A user's playback record for one lecture: ids, owner, playback state and position.
 */
package course2

/**
 * Progress is a double number of seconds, so fractional playback positions are kept.
 */
interface Progress {
    val id: String?

    val lectureId: String

    val courseId: String

    val ownerId: String

    val status: PlaybackConverters

    val progressInSeconds: Double
}

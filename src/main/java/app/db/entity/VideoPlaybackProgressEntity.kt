/*
 * Records one owner's playback position in seconds and status for a lecture within a course.
 */
package app.db.entity

import course2.PlaybackConverters
import course2.Progress

data class VideoPlaybackProgressEntity(
    override val id: String,
    override val status: PlaybackConverters,
    override val ownerId: String,
    override val lectureId: String,
    override val courseId: String,
    override val progressInSeconds: Double,
) : Progress

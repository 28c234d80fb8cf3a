/*
 * Records each playback error the player reports as an exception through LogTrackingHelper. It
 * only logs, and it never retries or stops playback.
 */
package app.classroom.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.tracking.LogTrackingHelper

/** Sends every player error to the crash log. */
class PlayerErrorLogger(private val logTrackingHelper: LogTrackingHelper) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        logTrackingHelper.recordException(error)
    }
}

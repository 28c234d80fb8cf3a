/*
 * Records playback by logging "video play" through the owner's tracking helper, then emitting true
 * to its analytics listener.
 */
package app.classroom.player

import kotlinx.coroutines.CoroutineScope

class PlayVideoAction(private val owner: PlayerController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.logTrackingHelper
            .log("video play")
        this.owner.analyticsListener
            .emit(true)
    }
}

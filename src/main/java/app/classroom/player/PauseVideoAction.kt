/*
 * Records a pause by logging "video pause" through the owner's tracking helper, then emitting
 * false to its analytics listener.
 */
package app.classroom.player

import kotlinx.coroutines.CoroutineScope

class PauseVideoAction(private val owner: PlayerController) {

    suspend operator fun invoke(scope: CoroutineScope) {
        this.owner.logTrackingHelper
            .log("video pause")
        this.owner.analyticsListener
            .emit(false)
    }
}

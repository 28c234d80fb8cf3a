/*
 * Emits the player's current playback parameters, then registers a scoped forwarder as a player
 * listener and waits for the scope to close.
 */
package app.classroom.player

import app.composables.CallbackRunner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SyncPlaybackParameters(private val owner: PlayerController) {

    suspend operator fun invoke(scope: ProducerScope<Any>) {
        // trySend never suspends: if the channel cannot take the value now, the result is ignored
        // and the value is not delivered.
        scope.trySend(this.owner.player.playbackParameters)
        val forwarderForScope = PlayerEventForwarder(4, scope)
        this.owner.player.listeners.add(forwarderForScope)
        // Suspends until the channel closes, then runs the cleanup callback
        scope.awaitClose(CallbackRunner(this.owner, 6, forwarderForScope))
    }
}

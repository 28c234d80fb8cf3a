/*
 * Attaches a forwarder bound to the producer scope to the owner's player listeners, then suspends
 * until that scope closes.
 */
package app.classroom.player

import app.composables.CallbackRunner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ApplyPlaybackAction2(private val owner: PlayerController) {

    suspend operator fun invoke(scope: ProducerScope<*>) {
        val forwarderForScope = PlayerEventForwarder(6, scope)
        this.owner.player.listeners.add(forwarderForScope)
        // The close callback receives the same forwarder instance that was registered above.
        scope.awaitClose(CallbackRunner(this.owner, 8, forwarderForScope))
    }
}

package app.classroom.player

import Fe.x_2
import app.composables.CallbackRunner
import io.sentry.config.a_2

/**
 * Adds a kind-0 [PlayerEventForwarder] to the player's listeners, then suspends until the
 * channel closes, handing the same listener to a [CallbackRunner].
 */
internal class StartCollector(val owner: PlayerController) {

    suspend operator fun invoke(pumpScope: x_2<*>) {
        val listener = PlayerEventForwarder(0, pumpScope)
        // Kind 0 sends playWhenReady values; added before suspending so changes during the wait
        // reach the channel.
        owner.player.t0.a(listener)
        a_2.u(pumpScope, CallbackRunner(owner, 2, listener))
    }
}

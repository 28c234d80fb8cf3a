package app.classroom.player

import Fe.x_2
import app.composables.CallbackRunner
import io.sentry.config.a_2

/**
 * Adds a kind-1 [PlayerEventForwarder] to the player's listeners, then suspends until the
 * channel closes, handing the same listener to a [CallbackRunner].
 */
internal class SecondCollector(val owner: PlayerController) {

    suspend operator fun invoke(pumpScope: x_2<*>) {
        val listener = PlayerEventForwarder(1, pumpScope)
        // Kind 1 sends the Q_2 item; added before suspending so callbacks during the wait are
        // sent.
        owner.player.t0.a(listener)
        a_2.u(pumpScope, CallbackRunner(owner, 3, listener))
    }
}

package app.classroom.player

import Fe.x_2
import app.composables.CallbackRunner
import io.sentry.config.a_2

/**
 * Adds a kind-3 [PlayerEventForwarder] to the player's listeners, then suspends until the
 * channel closes, handing the same listener to a [CallbackRunner].
 */
internal class FourthCollector(val owner: PlayerController) {

    suspend operator fun invoke(pumpScope: x_2<*>) {
        val listener = PlayerEventForwarder(3, pumpScope)
        // Kind 3 sends the i_2 error; added before suspending so errors during the wait are sent.
        owner.player.t0.a(listener)
        a_2.u(pumpScope, CallbackRunner(owner, 5, listener))
    }
}

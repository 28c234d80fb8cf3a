package app.classroom.player

import Fe.x_2
import app.composables.CallbackRunner
import io.sentry.config.a_2

/**
 * Adds a kind-2 [PlayerEventForwarder] to the player's listeners, then suspends until the
 * channel closes, handing the same listener to a [CallbackRunner].
 */
internal class ThirdCollector(val owner: PlayerController) {

    suspend operator fun invoke(pumpScope: x_2<*>) {
        val listener = PlayerEventForwarder(2, pumpScope)
        // Kind 2 sends the Boolean from d; added before suspending so callbacks during the wait
        // are sent.
        owner.player.t0.a(listener)
        a_2.u(pumpScope, CallbackRunner(owner, 4, listener))
    }
}

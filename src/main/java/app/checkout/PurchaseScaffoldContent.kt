/*
 * Supplies a body composable as a three-argument function of content padding, composer and change
 * flags. On each call it either skips or builds a padded container with a fill element, and the
 * measuring objects for that container are read from the composer and created only when the read
 * yields the sentinel. It then hands a scroll state, a coroutine scope and its own stored flags
 * and callbacks to a PurchaseScreenContent, which draws the children.
 */
package app.checkout

import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import layoutblocks.MeasurerSemanticsBlock

class PurchaseScaffoldContent(val showHeader: Boolean, val isSubscribed: Boolean, val onBack: () -> Unit, val onRetry: () -> Unit, val isLoggedIn: Boolean, val request: SentToRequest, val onPlanSelected: (Any) -> Unit, val showFooter: Boolean, val onClose: (Any) -> Unit, val isPremium: Boolean) : Function3<H.q0_2, e0.m_2, Int, Unit> {

    override fun invoke(contentPadding: H.q0_2, composer: e0.m_2, changed: Int) {
        // When bits 6 of changed are clear, 4 is added if composer.f(contentPadding) is true and 2
        // otherwise; for example, changed = 16 with f false gives dirty = 18, and 18 and 0x13 = 18
        // passes the skip test.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as e0.q_2).f(contentPadding)) 4 else 2) else changed
        // Skips the content when the padding is unchanged.
        if ((dirty and 0x13) == 18 && (composer as e0.q_2).x()) {
            composer.L()
        } else {
            val scrollState = C7.h_2.x(0, composer, 0, 1)
            composer as e0.q_2
            val rememberedScope = composer.G()
            val empty = e0.l_2.a
            // A new scope is built from e0.d_2.B(composer) only when the read value is the
            // sentinel from e0.l_2.a.
            val compositionScope = (if (rememberedScope == empty) com.onesignal.Z0_2.e(e0.d_2.B(composer), composer) else rememberedScope) as e0.x_2
            val coroutineScope = compositionScope.X
            val paddedModifier = androidx.compose.foundation.layout.a_2.k(r0.n_2.X, contentPadding)
            val layoutModifier = paddedModifier.a(androidx.compose.foundation.layout.c_2.c)
            // The three stored values are read in a fixed order, each between its own S and
            // p(false) calls, so keep that order and pairing when editing.
            composer.S(-270267587)
            composer.S(-3687241)
            val storedMeasurer = composer.G()
            val measurerValue = if (storedMeasurer == empty) re.a_2.u(composer) else storedMeasurer
            composer.p(false)
            val measurer = measurerValue as s1.C_2
            composer.S(-3687241)
            val storedLayoutScope = composer.G()
            val layoutScopeValue = if (storedLayoutScope == empty) re.a_2.t(composer) else storedLayoutScope
            composer.p(false)
            val layoutScope = layoutScopeValue as s1.t_2
            composer.S(-3687241)
            var remeasureState = composer.G()
            // Only this value is passed to composer.b0 after creation; the measurer and layout
            // scope above are built without that call.
            if (remeasureState == empty) {
                remeasureState = e0.d_2.P(false, e0.Q_2.m0)
                composer.b0(remeasureState)
            }
            composer.p(false)
            // The X part of the result becomes the measure policy, and the Y part becomes the
            // no-argument callback given to PurchaseScreenContent.
            val measured = Y4.q_2.k0(layoutScope, remeasureState as e0.Z_2, measurer, composer)
            val measurePolicy = measured.X as O0.K_2
            val onHelpersChanged = measured.Y as () -> Unit
            // The semantics use the same measurer instance that is passed to Y4.q_2.k0.
            val semanticsModifier = X0.k.a(layoutModifier, false, MeasurerSemanticsBlock(measurer, 9))
            // Arguments are matched by position, so showHeader arrives as showBanner, scrollState
            // as viewModel, isLoggedIn as showPrice, coroutineScope as emailInput, onClose as
            // onSubmit and isPremium as submitEnabled.
            O0.a0_2.a(semanticsModifier, m0.b_2.b(-819894182, PurchaseScreenContent(layoutScope, onHelpersChanged, scrollState, showHeader, isSubscribed, onBack, onRetry, isLoggedIn, request, onPlanSelected, coroutineScope, showFooter, onClose, isPremium), composer), measurePolicy, composer, 48)
            composer.p(false)
        }
    }
}

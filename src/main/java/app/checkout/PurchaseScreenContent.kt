/*
 * Draws the screen body in two referenced regions: a column holding an optional banner button, a
 * SentToForm and a text line, and a bottom box holding the submit button. Each click handler is
 * read back from the composer and rebuilt only when one of its captured inputs reports a change or
 * the read value is the sentinel, so the same handler object is reused until then. The submit
 * handler is a kind-0 PurchaseActionTask that passes sentToRequest to onSubmit. After drawing,
 * onStateChange runs only if sessionState.X has changed during this call.
 */
package app.checkout

import U.h4_2
import U.j4_2
import U.k4_2
import androidx.compose.foundation.layout.FillElement
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import layoutblocks.ConstrainRefBlock
import sentto.SentToForm
import theme.checkoutTextStyle

/**
 * Lambda is given arity 2 to match the Function2 that this class implements.
 */
class PurchaseScreenContent(val sessionState: s1.t_2, val onStateChange: () -> Unit, val viewModel: C.M0_2, val showBanner: Boolean, val isEnabled: Boolean, val onPurchase: () -> Unit, val onRestore: () -> Unit, val showPrice: Boolean, val sentToRequest: SentToRequest, val onPlanSelect: (Any) -> Unit, val emailInput: Ie.e_2, val showLegal: Boolean, val onSubmit: (Any) -> Unit, val submitEnabled: Boolean) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<e0.m_2, Int, Unit> {

    override fun invoke(composer: e0.m_2, changed: Int) {
        // Skips the content when nothing has changed since the last composition.
        if ((changed and 11 xor 2) == 0 && (composer as e0.q_2).x()) {
            composer.L()
        } else {
            val scope = sessionState
            // This value is compared with scope.X at the end of the call to decide whether
            // onStateChange runs.
            val startHelpers = scope.X
            scope.r()
            composer as e0.q_2
            composer.R(-1261551870)
            val refs = scope.q().X as s1.t_2
            // The two refs are taken in order: the first constrains the column and the second
            // constrains the footer box.
            val contentRef = refs.p()
            val bottomRef = refs.p()
            val modifier = r0.n_2.X
            composer.R(-1426169077)
            val bottomRefChanged = composer.f(bottomRef)
            var contentBlock = composer.G()
            val empty = e0.l_2.a
            // The column's ConstrainRefBlock captures only bottomRef, so a change in bottomRef is
            // the only input checked before rebuilding it.
            if (bottomRefChanged || contentBlock == empty) {
                contentBlock = ConstrainRefBlock(bottomRef, 8)
                composer.b0(contentBlock)
            }
            val contentConstraints = contentBlock as (Any?) -> Unit
            composer.p(false)
            val constrained = s1.t_2.o(modifier, contentRef, contentConstraints)
            val columnModifier = C7.h_2.D(constrained, viewModel, false, 14)
            val columnPolicy = H.A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = r0.a_2.d(composer, columnModifier)
            val nodeFactory = Q0.j_2.b
            composer.V()
            // Branches on composer.O to either create a node with nodeFactory or call e0(); the
            // footer box below repeats this sequence with the same setter objects.
            if (composer.O) composer.l(nodeFactory) else composer.e0()
            val setMeasurePolicy = Q0.j_2.g
            e0.d_2.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Q0.j_2.f
            e0.d_2.W(composer, columnLocals, setLocals)
            val setHash = Q0.j_2.i
            if (composer.O || composer.G() != columnHash) {
                R0.N_2.q(columnHash, composer, columnHash, setHash)
            }
            val setModifier = Q0.j_2.d
            e0.d_2.W(composer, columnMaterialized, setModifier)
            // The value large is used in several paddings, so changing it moves the spacer, the
            // banner, the text line and the footer together.
            val large = 16f
            H.e_2.b(composer, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, large, 0.0f, 0.0f, 13))
            composer.R(-493027399)
            // The composer.R and composer.p calls around this block run whether or not the banner
            // is shown.
            if (showBanner) {
                val bannerModifier = androidx.compose.foundation.layout.a_2.p(modifier, large, 10f, 0.0f, 0.0f, 12)
                val none = 0f
                val bannerPadding = H.r0_2(none, none, none, none)
                composer.R(-493017955)
                val enabled = isEnabled
                val enabledChanged = composer.g(enabled)
                val purchaseChanged = enabledChanged or composer.f(onPurchase)
                // The three checks are combined with the non-short-circuit or, so each composer
                // call runs even after an earlier check returns true.
                val bannerInvalid = purchaseChanged or composer.f(onRestore)
                var bannerAction = composer.G()
                if (bannerInvalid || bannerAction == empty) {
                    // BannerClickAction captures enabled, so enabled is among the checked inputs;
                    // otherwise a cached action could keep an old isEnabled value.
                    bannerAction = BannerClickAction(onPurchase, onRestore, enabled)
                    composer.b0(bannerAction)
                }
                val onBannerClick = bannerAction as () -> Unit
                composer.p(false)
                a5.i_2.u(onBannerClick, bannerModifier, false, null, null, null, bannerPadding, m0.b_2.c(1895046232, BannerLabel(enabled, 0), composer), composer, 905969664, 252)
            }
            composer.p(false)
            val small = 8f
            val paddedForm = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, small, 0.0f, 0.0f, 13)
            val formModifier = androidx.compose.foundation.layout.c_2.c(paddedForm, 1.0f)
            composer.R(-492954844)
            // The ScrollAction is rebuilt when emailInput, checked with h, or viewModel, checked
            // with f, reports a change.
            val scrollInvalid = composer.h(emailInput) or composer.f(viewModel)
            var scrollAction = composer.G()
            if (scrollInvalid || scrollAction == empty) {
                scrollAction = ScrollAction(emailInput, viewModel, 1)
                composer.b0(scrollAction)
            }
            val onScrollRequest = scrollAction as (Any?) -> Unit
            composer.p(false)
            // The cached scroll action is passed to SentToForm, while showPrice, sentToRequest,
            // onPlanSelect and showLegal are passed through unchanged.
            SentToForm(formModifier, showPrice, sentToRequest, onPlanSelect, onScrollRequest, showLegal, composer, 6, 0)
            val textModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), large, small)
            val typography = composer.k(k4_2.b) as j4_2
            val textStyle = checkoutTextStyle(typography, composer)
            val textColor = d5.l_2.t(composer, 2131100621)
            h4_2.b(g5.f_2.u0(composer, 2132018480), textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528)
            // Unlike the column block, no input is checked here: ConstrainBlocks.bottomBar is
            // stored only when the read value is the sentinel.
            var footerBlock = re.a_2.j(composer, true, -1426051658)
            if (footerBlock == empty) {
                footerBlock = ConstrainBlocks.bottomBar
                composer.b0(footerBlock)
            }
            val footerConstraints = footerBlock as (Any?) -> Unit
            composer.p(false)
            // The footer is placed through bottomRef and then given a 4f shadow, a background
            // colour, a size value of 72f and padding of large.
            val shadowed = a5.i_2.Q(s1.t_2.o(modifier, bottomRef, footerConstraints), 4f, null, false, 0L, 0L, 30)
            val footerBackground = d5.l_2.t(composer, 2131099692)
            val background = androidx.compose.foundation.a_2.b(shadowed, footerBackground, y0.W.a_3)
            val footerModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.d(background, 72f), large)
            val boxPolicy = H.s_2.e(r0.b_2.X, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = r0.a_2.d(composer, footerModifier)
            composer.V()
            if (composer.O) composer.l(nodeFactory) else composer.e0()
            e0.d_2.W(composer, boxPolicy, setMeasurePolicy)
            e0.d_2.W(composer, boxLocals, setLocals)
            if (composer.O || composer.G() != boxHash) {
                R0.N_2.q(boxHash, composer, boxHash, setHash)
            }
            e0.d_2.W(composer, boxMaterialized, setModifier)
            val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
            val buttonShape = O.h_2.a
            val defaultPadding = U.S_2.a
            val containerColor = d5.l_2.t(composer, 2131099684)
            val disabledContainerColor = d5.l_2.t(composer, 2131099683)
            val contentColor = d5.l_2.t(composer, 2131100612)
            val disabledContentColor = d5.l_2.t(composer, 2131100611)
            val colors = U.S_2.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, 0)
            val noElevation = 0f
            val elevation = U.S_2.b(noElevation, noElevation, composer, 54, 28)
            composer.R(-492910089)
            val submitChanged = composer.f(onSubmit)
            val submitInvalid = submitChanged or composer.f(sentToRequest)
            var submitAction = composer.G()
            // A new sentToRequest or onSubmit yields a new PurchaseActionTask(0, …), so a click
            // passes the request captured at the last rebuild to onSubmit.
            if (submitInvalid || submitAction == empty) {
                submitAction = PurchaseActionTask(0, sentToRequest, onSubmit)
                composer.b0(submitAction)
            }
            val onSubmitClick = submitAction as () -> Unit
            composer.p(false)
            val submitLabel = CheckoutComposableSingletons.submitButtonLabel
            // The button's enabled argument comes only from submitEnabled, and its label is the
            // shared CheckoutComposableSingletons.submitButtonLabel.
            a5.i_2.e(onSubmitClick, fillMax, submitEnabled, null, elevation, buttonShape, null, colors, null, submitLabel, composer, 805306416, 328)
            composer.p(true)
            composer.p(false)
            // When scope.X still equals the value recorded before drawing, onStateChange is not
            // called.
            if (scope.X != startHelpers) {
                onStateChange()
            }
        }
    }
}

/*
 * Lays out a column that holds an image, the title read from titleRes, the given message and one
 * button whose click runs onKeySignOut. invoke first decides from the changed mask whether to call
 * L() instead of drawing. Otherwise it opens the column node, writes its policy, locals and
 * modifier, and emits the children in order. It then closes the node with p(true). The click
 * handler is kept in a composer slot and rebuilt only when f(onKeySignOut) is true or the slot
 * holds the empty marker.
 */
package app.signin

import C.M0_2
import H.A_2
import H.C_2
import H.q0_2
import H.r0_2
import R0.N_2
import U.S_2
import U.h4_2
import U.j4_2
import U.k4_2
import U.l0_2
import Z0.K_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import announcement.DelegatingAction
import theme.TextStyleFactory
import e0.S0
import e0.f0_2
import e0.q_2
import app.util.compose.r_2
import y0.W

/** Scrollable screen with an image, a title, the given message and a single button. */
class SignInFooterContent(
    @JvmField val message: String,
    @JvmField val onKeySignOut: () -> Unit,
    @JvmField val titleRes: Int,
) : (q0_2, e0.m_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contentPadding: q0_2, composer: e0.m_2, changed: Int) {
        // Worked example: with changed 0 and f(contentPadding) true, the value becomes 0 or 4 = 4,
        // and 4 and 0x13 = 0, so the content is drawn. Only a result of exactly 18 leads to the
        // x() check.
        if (((if ((changed and 6) == 0) changed or (if ((composer as q_2).f(contentPadding)) 4 else 2) else changed) and 0x13) == 18 &&
            (composer as q_2).x()
        ) {
            (composer as q_2).L()
        } else {
            // The scroll state is created before the column modifier because it is passed into
            // C7.h_2.D while that modifier is built.
            val scrollState: M0_2 = C7.h_2.x(0, composer, 0, 1)
            val modifier = r0.n_2.X
            val columnModifier = androidx.compose.foundation.a_2.b(
                C7.h_2.D(
                    androidx.compose.foundation.layout.a_2.k(modifier, contentPadding)
                        .a(androidx.compose.foundation.layout.c_2.c),
                    scrollState, false, 14,
                ),
                d5.l_2.t(composer, 2131099692), W.a_3,
            )
            val columnMeasurePolicy: C_2 = A_2.a(H.m_2.c, r0.b_2.t0, composer, 0)
            val composerImpl = composer as q_2
            val compositeKeyHash = composerImpl.P
            val localMap: f0_2 = composerImpl.m()
            val materializedModifier = r0.a_2.d(composer, columnModifier)
            val setConstructor: Q0.i_2 = Q0.j_2.b
            // Node setup order matters here: V() comes first, then l(setConstructor) when O is
            // true or e0() otherwise. After that, policy, local map and modifier are each written
            // via e0.d_2.W under a distinct Q0.j_2 key. Everything emitted until p(true) belongs
            // to this node.
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(setConstructor)
            } else {
                composerImpl.e0()
            }
            e0.d_2.W(composer, columnMeasurePolicy, Q0.j_2.g)
            e0.d_2.W(composer, localMap, Q0.j_2.f)
            val setCompositeKeyHash: Q0.h_2 = Q0.j_2.i
            // The hash is passed to N_2.q only when O is true or G() yields a different value, so
            // an equal stored value skips the call.
            if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                N_2.q(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            e0.d_2.W(composer, materializedModifier, Q0.j_2.d)
            val centerHorizontally: r0.f_2 = r0.b_2.u0
            val element = HorizontalAlignElement(centerHorizontally)
            val largeSpacing = 32f
            // largeSpacing (32) is reused for the image here and for the side arguments of the
            // message and the button.
            val imageModifier = androidx.compose.foundation.layout.a_2.p(element, 0.0f, largeSpacing, 0.0f, 0.0f, 13)
            w5.a_2.b(r_2.Q(2131231258, composer, 0), null, imageModifier, null, null, 0.0f, null, composer, 48, 120)
            val titleModifier = androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(centerHorizontally), 0.0f, 8f, 0.0f, 0.0f, 13)
            val title = g5.f_2.u0(composer, titleRes)
            val localTypography: S0 = k4_2.b
            val titleStyle: K_2 = TextStyleFactory.titleTextStyle(composerImpl.k(localTypography) as j4_2, composer)
            val fontWeight = e1.m_2.Z
            // Unlike SignInFormContent's title, this call passes fontWeight explicitly, with flags
            // 196608.
            h4_2.b(
                title, titleModifier, d5.l_2.t(composer, 2131100618), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65496,
            )
            val messageModifier = androidx.compose.foundation.layout.a_2.p(HorizontalAlignElement(centerHorizontally), largeSpacing, 30f, largeSpacing, 0.0f, 8)
            val messageStyle: K_2 = TextStyleFactory.messageTextStyle(composerImpl.k(localTypography) as j4_2, composer)
            // message is shown as given, not looked up as a resource the way the title is.
            h4_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65532)
            val buttonModifier = androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), largeSpacing, 24f, largeSpacing, 0.0f, 8,
            )
            val buttonPadding: r0_2 = S_2.a
            val containerColor = d5.l_2.t(composer, 2131099684)
            val disabledContainerColor = d5.l_2.t(composer, 2131099683)
            val colors: l0_2 = S_2.a(
                containerColor, d5.l_2.t(composer, 2131100612), disabledContainerColor, d5.l_2.t(composer, 2131100611),
                composer, 0, 0,
            )
            val shape: O.g_2 = O.h_2.a
            // This R(key) opens a group that the p(false) after the handler lookup closes. The
            // slot read by G() inside it holds the cached handler.
            composerImpl.R(-1810196971)
            val click = onKeySignOut
            val clickChanged = composerImpl.f(click)
            var clickAction = composerImpl.G()
            // A new DelegatingAction is stored with b0() when f(click) reports true or the slot is
            // still empty. Otherwise the value from G() is reused.
            if (clickChanged || clickAction == e0.l_2.a) {
                clickAction = DelegatingAction(click, 23)
                composerImpl.b0(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composerImpl.p(false)
            // The third argument is the constant false here, while SignInFormContent passes its
            // state == Loading flag in that position.
            a5.i_2.e(onClick, buttonModifier, false, null, null, shape, null, colors, null, SignInComposables.footerButtonContent, composer, 805306368, 348)
            // Closes the column node opened by V(), so nothing later in this method is emitted
            // into it.
            composerImpl.p(true)
        }
    }
}

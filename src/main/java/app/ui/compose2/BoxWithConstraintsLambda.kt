/*
 * Draws a two-position toggle sized to the constraints of its enclosing box. It reads maxWidth and
 * maxHeight from the box, turns the two anchor positions into pixels, and keeps a Boolean toggle
 * state, a colour state and the r3_2 progress state in composer slots. Each slot value is replaced
 * only when its key inputs change or when it still holds the e0.l_2.a marker. The progress value
 * and ToggleValueEffect go to e0.d_2.f, the anchor map and the settle lambda go into the modifier
 * built with Ha.j_2, and DrawCanvasLambda draws the thumb. An overlay is added when showDivider is
 * false.
 */
package app.ui.compose2

import Aa.D_2
import Ca.k0_2
import P.i0_2
import R0.o0_2
import U.T_2
import U.g0_2
import U.r3_2
import androidx.compose.foundation.layout.FillElement
import com.onesignal.Z0_2
import e0.Q_2
import e0.S0
import e0.Z_2
import y.B0_2
import y0.W

class BoxWithConstraintsLambda(
    val offset: Float,
    val animated: Boolean,
    val trackColor: Long,
    val thumbColor: Long,
    val content: (Any?) -> Unit,
    val borderColor: Long,
    val showDivider: Boolean,
) : (H.y_2, e0.m_2, Int) -> Unit {

    override fun invoke(boxScope: H.y_2, composerParam: e0.m_2, changed: Int) {
        val composer = composerParam as e0.q_2
        // When bits 6 of changed are clear, 4 or 2 is added depending on composer.f(boxScope). The
        // skip test masks with 0x13 and needs bits 2 and 16 set and bit 1 clear.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.f(boxScope)) 4 else 2)
        } else {
            changed
        }
        // Skip when nothing has changed.
        if ((dirty and 0x13) == 18 && composer.x()) {
            composer.L()
        } else {
            val box = boxScope as H.z_2
            val maxWidth = box.d()
            val maxHeight = box.c()
            val remembered = composer.G()
            val empty: Q_2 = e0.l_2.a
            val coroutineScope = (
                (if (remembered === empty) Z0_2.e(e0.d_2.B(composer), composer) else remembered) as e0.x_2
                ).X
            // Worked example: maxHeight 40 and offset 4 give thumbWidth 16.
            val thumbWidth = maxHeight / 2 - offset
            val localDensity: S0 = o0_2.f
            // Pixel positions of the two anchors and the point between them.
            val startPoint = (composer.k(localDensity) as m1.b_2).R(maxWidth - thumbWidth - offset)
            val width = (composer.k(localDensity) as m1.b_2).R(offset + thumbWidth)
            val endPoint = (width + startPoint) / 2.0f
            // With maxWidth 80 and the example above, width = R(20) and startPoint = R(60), with
            // endPoint midway. The map sends the width position to index 0 and the startPoint
            // position to index 1.
            val widthsDp = mapOf(width to 0, startPoint to 1)

            // Each composer.R(key) is closed by composer.p(false). The slot reads in between must
            // keep the same order on every recomposition, because each result is cast to a fixed
            // type.
            composer.R(354130364)
            var rememberedToggle = composer.G()
            val policy: Q_2 = Q_2.m0
            // initialIndex seeds both the toggle, which is true when it is 1, and the progress
            // state.
            val initialIndex = if (animated) 1 else 0
            if (rememberedToggle === empty) {
                // Only the empty-marker check guards this, so a later change to animated does not
                // reset the toggle.
                rememberedToggle = e0.d_2.P(initialIndex != 0, policy)
                composer.b0(rememberedToggle)
            }
            val toShow = rememberedToggle as Z_2
            var rememberedColor = re.a_2.j(composer, false, 354132454)
            if (rememberedColor === empty) {
                // The colour state starts at thumbColor and is likewise created once; a later
                // thumbColor reaches drawing only through the effect lambda.
                rememberedColor = e0.d_2.P(y0.w_2(thumbColor), policy)
                composer.b0(rememberedColor)
            }
            val path = rememberedColor as Z_2
            composer.p(false)

            val animationSpec: B0_2 = y.d_2.s(0, 0, null, 7)
            val confirmChange: T_2 = T_2.q0
            val inputs = arrayOfNulls<Any>(0)
            val saveValue: g0_2 = g0_2.v0
            val restoreValue = i0_2(animationSpec, 18, confirmChange)
            val saver = R.t_2(saveValue, 20, restoreValue)
            // The progress init lambda is rebuilt when initialIndex, animationSpec or
            // confirmChange changes.
            val initChanged = composer.h(initialIndex) or composer.h(animationSpec) or composer.f(confirmChange)
            var stateInit = composer.G()
            if (initChanged || stateInit === empty) {
                stateInit = C.p_2(initialIndex, animationSpec, confirmChange, 12)
                composer.b0(stateInit)
            }
            val progressAnimation = ef.l_2.U(inputs, saver, null, stateInit as Function0<*>, composer, 0, 4) as r3_2
            val progress = progressAnimation.e.value

            composer.R(354140999)
            // toShow and path are left out of the key; both are states created once, so the same
            // instances are passed.
            val mainCanvasLambdaKey = composer.f(progressAnimation) or composer.c(endPoint) or
                composer.e(trackColor) or composer.e(thumbColor) or composer.c(startPoint) or
                composer.c(width) or composer.f(content)
            var mainCanvasLambda = composer.G()
            if (mainCanvasLambdaKey || mainCanvasLambda === empty) {
                mainCanvasLambda = ToggleValueEffect(
                    progressAnimation, endPoint, trackColor, thumbColor, startPoint,
                    toShow, width, content, path, null
                )
                composer.b0(mainCanvasLambda)
            }
            val effect = mainCanvasLambda as Function2<*, *, *>
            composer.p(false)
            e0.d_2.f(composer, progress, effect)

            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val surfaceModifier = androidx.compose.foundation.layout.c_2.k(fillMaxSize, maxWidth, maxHeight)
            composer.R(354164741)
            // The settle lambda captures the scope's X field, the progress state and toShow.
            val settleChanged = composer.h(coroutineScope) or composer.f(progressAnimation)
            var settle = composer.G()
            if (settleChanged || settle === empty) {
                settle = k0_2(coroutineScope, progressAnimation, toShow, 15)
                composer.b0(settle)
            }
            val onSettle = settle as Function0<*>
            composer.p(false)
            val dragModifier = r0.a_2.b(surfaceModifier, Ha.j_2(onSettle, progressAnimation, widthsDp, 11))

            composer.R(354171496)
            // path is not a key here either; the lambda reads the colour from that single state
            // object when it draws.
            val drawChanged = composer.c(maxHeight) or composer.e(borderColor) or
                composer.c(thumbWidth) or composer.f(progressAnimation)
            var drawCanvasLambda = composer.G()
            if (drawChanged || drawCanvasLambda === empty) {
                val canvasLambda = DrawCanvasLambda(maxHeight, borderColor, thumbWidth, progressAnimation, path)
                composer.b0(canvasLambda)
                drawCanvasLambda = canvasLambda
            }
            val onDraw = drawCanvasLambda as Function1<*, *>
            composer.p(false)
            m4.f_2.a(dragModifier, onDraw, composer, 0)

            // When disabled, an overlay covers the control and takes its clicks.
            if (!showDivider) {
                val overlayModifier = androidx.compose.foundation.a_2.b(
                    fillMaxSize,
                    d5.l_2.t(composer, 2131100632),
                    W.a_3
                )
                composer.R(354189529)
                var consumeClick = composer.G()
                if (consumeClick === empty) {
                    // The click lambda is stored once and never rebuilt, so the overlay keeps the
                    // same handler.
                    consumeClick = D_2(0)
                    composer.b0(consumeClick)
                }
                val onClick = consumeClick as Function0<*>
                composer.p(false)
                H.s_2.a(qb.i_2.p(48, composer, onClick, overlayModifier), composer, 0)
            }
        }
    }
}

/*
 * Supplies the label content of the sign-in buttons as a callback taking a y0_2 scope, a composer
 * and a changed mask. FIRST and SECOND are shared instances of the two variants. Each variant
 * reads its own string resource through g5.f_2.u0, builds a style with
 * TextStyleFactory.buttonTextStyle and hands both to h4_2.b.
 */
package app.signin

import H.y0_2
import U.h4_2
import U.j4_2
import U.k4_2
import Z0.K_2
import theme.TextStyleFactory
import e0.S0
import e0.q_2

/** Label content of the sign-in buttons; [variant] selects the label text and style. */
class ButtonContent(@JvmField val variant: Int) : (y0_2, e0.m_2, Int) -> Unit {
    override fun invoke(scope: y0_2, composer: e0.m_2, changed: Int) {
        when (variant) {
            0 -> {
                // Masking with 0x11 keeps bits 0 and 4. The L() branch is taken only when the
                // result is exactly 16 and x() returns true. For example, changed 16 can skip,
                // while 17 or 0 always draw the label.
                if ((changed and 0x11) == 16 && (composer as q_2).x()) {
                    (composer as q_2).L()
                } else {
                    val text = g5.f_2.u0(composer, 2132017432)
                    val localTypography: S0 = k4_2.b
                    h4_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleFactory.buttonTextStyle((composer as q_2).k(localTypography) as j4_2, composer),
                        composer, 0, 0, 65534,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as q_2).x()) {
                    (composer as q_2).L()
                } else {
                    val text = g5.f_2.u0(composer, 2132017558)
                    val localTypography: S0 = k4_2.b
                    h4_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyleFactory.buttonTextStyle((composer as q_2).k(localTypography) as j4_2, composer)
                            .d(K_2(0L, 0L, e1.m_2.Z, 0L, null, 0, 0L, null, 16777211)),
                        composer, 0, 0, 65534,
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val FIRST = ButtonContent(0)

        @JvmField
        val SECOND = ButtonContent(1)
    }
}

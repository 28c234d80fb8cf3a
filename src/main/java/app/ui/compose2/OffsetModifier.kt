/*
 * Builds a modifier whose offset and width follow values animated with y.g_2.a, using the same
 * y.d_2.s spec for both. The insets' a and b fields set the range the indicator is centred in.
 * Every call is enclosed in composer.R(2136753652) and composer.p(false).
 */
package app.ui.compose2

import U.y3_2
import e0.R0_2
import y.B0_2
import y.B_2

class OffsetModifier(val insets: y3_2?, val length: Float) : (r0.q_2, e0.m_2, Int) -> r0.q_2 {
    override fun invoke(p1: r0.q_2, p2: e0.m_2, p3: Int): r0.q_2 {
        val composer = p2 as e0.q_2
        composer.R(2136753652)
        val currentloc = insets?.a ?: 0f
        // clicky is a + b. When insets is null, both values are 0 and the offset target becomes
        // -length/2.
        val clicky = insets?.let { it.a + it.b } ?: 0f
        val easing = B_2.a
        val widthSpec: B0_2 = y.d_2.s(250, 0, easing, 2)
        val animatedWidth: R0_2 = y.g_2.a(length, widthSpec, "", composer, 384, 8)
        // Offset that centres an indicator of the given length within the range.
        val animatedOffset: R0_2 = y.g_2.a(
            (currentloc + clicky - length) / 2,
            y.d_2.s(250, 0, easing, 2),
            "",
            composer,
            384,
            8
        )
        // Worked example: a=100, b=60, length=40 gives a target offset of (100+160-40)/2 = 110,
        // which centres the 40-wide indicator on 130.
        val q1 = androidx.compose.foundation.layout.c_2.n(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.c(p1, 1.0f),
                    r0.b_2.n0,
                    2
                ),
                (animatedOffset.value as m1.e_2).X,
                0.0f,
                2
            ),
            (animatedWidth.value as m1.e_2).X
        )

        composer.p(false)
        return q1
    }
}

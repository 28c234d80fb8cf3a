/*
 * Runs one of four fixed call sequences on the given scope, chosen by the kind set at
 * construction. The four shared companion instances use kinds 0 to 3, and any other kind takes the
 * else branch.
 */
package app.ui.compose

class ConstraintPlacer(@JvmField val kind: Int) : Function1<s1.i_2, Unit> {
    override fun invoke(scope: s1.i_2): Unit {
        when (kind) {
            0 -> {
                a4.a_2.Q(scope.f, scope.c.d, 0.0f, 6)
            }

            // Kinds 1 and 2 make identical calls; kind 2 only reads scope.c once into a local
            // first.
            1 -> {
                a4.a_2.Q(scope.d, scope.c.b, 16f, 4)
                a.a_2.P(scope.e, scope.c.c, 16f, 4)
                scope.g(m4.e_2(s1.z_2.l0, 22))
            }

            2 -> {
                val parent = scope.c
                a4.a_2.Q(scope.d, parent.b, 16f, 4)
                a.a_2.P(scope.e, parent.c, 16f, 4)
                scope.g(m4.e_2(s1.z_2.l0, 22))
            }

            else -> {
                a4.a_2.Q(scope.f, scope.c.d, 16f, 4)
                a.a_2.P(scope.e, scope.c.c, 16f, 4)
            }
        }
    }

    companion object {
        @JvmField
        val ALIGN_BOTTOM: ConstraintPlacer = ConstraintPlacer(0)

        @JvmField
        val ALIGN_CENTER: ConstraintPlacer = ConstraintPlacer(1)

        @JvmField
        val ALIGN_TOP: ConstraintPlacer = ConstraintPlacer(2)

        @JvmField
        val ALIGN_BASELINE: ConstraintPlacer = ConstraintPlacer(3)
    }
}

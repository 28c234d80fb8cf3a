/*
 * Supplies reusable constraint lambdas that link anchors of the constrained scope to anchors of
 * scope.c, with the link chosen by arity.
 */
package app.composables

/**
 * Constraint blocks for `constrainAs`, selected by [arity].
 */
class ConstraintBuilder(@JvmField val arity: Int) : (s1.i_2) -> Unit {
    companion object {
        /**
         * Six shared instances cover arities 0 to 5 and hold no other state, so the same object
         * can be passed to many constrainAs calls.
         */
        @JvmField val topAnchor = ConstraintBuilder(0)
        @JvmField val endAnchor = ConstraintBuilder(1)
        @JvmField val centerAnchor = ConstraintBuilder(2)
        @JvmField val bottomAnchor = ConstraintBuilder(3)
        @JvmField val baselineAnchor = ConstraintBuilder(4)
        @JvmField val startAnchor = ConstraintBuilder(5)
    }

    override fun invoke(scope: s1.i_2) {
        when (arity) {
            // Only branch 0 uses a non-zero margin, 8f, on both of its links; the other branches
            // pass 0f and 6.
            0 -> {
                val parent = scope.c
                val margin = 8f
                a.a_2.P(scope.e, parent.c, margin, 4)
                a4.a_2.Q(scope.f, parent.d, margin, 4)
            }
            // Branches 1, 3 and 4 make the same link, as do branch 2 and else.
            1 -> a4.a_2.Q(scope.d, scope.c.b, 0f, 6)
            2 -> a4.a_2.Q(scope.f, scope.c.d, 0f, 6)
            3 -> a4.a_2.Q(scope.d, scope.c.b, 0f, 6)
            4 -> a4.a_2.Q(scope.d, scope.c.b, 0f, 6)
            else -> a4.a_2.Q(scope.f, scope.c.d, 0f, 6)
        }
    }
}

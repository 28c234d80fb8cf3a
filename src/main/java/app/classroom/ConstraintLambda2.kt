/*
 * Supplies two fixed ConstraintLayout constraint blocks chosen by kind. Kind 0 pins the item to
 * the parent's top-start corner. Every other kind pins it to the parent's top, bottom and end
 * edges.
 */
package app.classroom

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintLambda2(private val kind: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val ref = scope.parent
                scope.start.linkTo(ref.start)
                scope.top.linkTo(ref.top)
            }
            else -> {
                val ref = scope.parent
                scope.top.linkTo(ref.top)
                scope.bottom.linkTo(ref.bottom)
                scope.end.linkTo(ref.end)
            }
        }
    }

    companion object {
        internal val START_BAR = ConstraintLambda2(0)
        internal val END_BAR = ConstraintLambda2(1)
    }
}

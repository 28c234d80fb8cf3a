/*
 * Supplies three reusable ConstraintLayout constraint blocks, chosen by variant. Variant 0 pins an
 * element to the parent's start and 1 pins it to the parent's end, both centred vertically with 16
 * dp margins. Any other value stretches the element along the parent's bottom edge.
 */
package app.search.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintSetLambda(
    private val variant: Int,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            0 -> scope.apply {
                start.linkTo(parent.start, 16.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            }

            1 -> scope.apply {
                end.linkTo(parent.end, 16.dp)
                top.linkTo(parent.top, 16.dp)
                bottom.linkTo(parent.bottom, 16.dp)
            }

            else -> scope.apply {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                // The width follows the start and end links, so the element spans the parent minus
                // the 16 dp start margin.
                width = Dimension.fillToConstraints
            }
        }
    }

    companion object {
        val Start = ConstraintSetLambda(0)
        val End = ConstraintSetLambda(1)
        val Bottom = ConstraintSetLambda(2)
    }
}

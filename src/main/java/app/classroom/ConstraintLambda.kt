/*
 * Supplies the constraint blocks of several Compose ConstraintLayout layouts as one Function1,
 * where the case number picks which block runs against the scope passed to invoke. The caller
 * passes a ConstrainScope, or a VerticalChainScope for case 13. The block links that item's edges
 * to the parent and to the constraints reference. No state is kept between calls: each call only
 * mutates the scope it receives, and case numbers above 28 fall through to the else block.
 */
package app.classroom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalChainScope

/**
 * Constraint blocks of several layouts; [caseIndex] selects the block and
 * [constraints] is the reference the constrained item is placed against.
 */
class ConstraintLambda(
    val constraints: ConstrainedLayoutReference,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    /**
     * A target of the wrong scope type throws ClassCastException at the cast, so the case number
     * must match what the layout passes in.
     */
    override fun invoke(target: Any?) {
        when (caseIndex) {
            0 -> {
                val scope = target as ConstrainScope
                // Puts the item 16dp from the parent start, baseline-aligned with the reference.
                // Cases 3, 6 and 9 are identical.
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.baseline.linkTo(constraints.baseline)
            }
            1 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                // Width fills the reference's horizontal span and the 1:1 ratio derives height
                // from it, giving a square over the reference: a 48dp-wide reference yields 48x48.
                // Case 10 is identical.
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.ratio("1:1")
            }
            2 -> {
                val scope = target as ConstrainScope
                // Fills the width from 8dp past the reference's end to 16dp before the parent end,
                // 16dp below the parent top. Cases 7 and 11 set the same links.
                scope.start.linkTo(constraints.end, 8.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.top.linkTo(scope.parent.top, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            3 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.baseline.linkTo(constraints.baseline)
            }
            4 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(scope.parent.start, 16.dp)
                // Top and bottom both link to the reference, so the item is centred vertically on
                // it. Cases 8, 16, 17, 18, 20, 23, 24 and 25 centre the same way.
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            5 -> {
                val scope = target as ConstrainScope
                // Both biases of 1.0 push the item into the bottom-end corner of the box between
                // the reference's end and the parent's end, top and bottom. The 12dp margins apply
                // on top, end and bottom, with no start margin.
                scope.linkTo(
                    start = constraints.end,
                    top = scope.parent.top,
                    end = scope.parent.end,
                    bottom = scope.parent.bottom,
                    topMargin = 12.dp,
                    endMargin = 12.dp,
                    bottomMargin = 12.dp,
                    horizontalBias = 1.0f,
                    verticalBias = 1.0f,
                )
            }
            6 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.baseline.linkTo(constraints.baseline)
            }
            7 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.end, 8.dp)
                scope.top.linkTo(scope.parent.top, 16.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            8 -> {
                val scope = target as ConstrainScope
                scope.end.linkTo(scope.parent.end, 12.dp)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            9 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.baseline.linkTo(constraints.baseline)
            }
            10 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.ratio("1:1")
            }
            11 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.end, 8.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.top.linkTo(scope.parent.top, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            12 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                // Fills the width from the parent start to 8dp before the reference's start,
                // centred vertically in the parent.
                scope.end.linkTo(constraints.start, 8.dp)
                scope.width = Dimension.fillToConstraints
            }
            13 -> {
                val chain = target as VerticalChainScope
                // The chain's members are spread between the parent top and the reference's
                // bottom.
                chain.top.linkTo(chain.parent.top)
                chain.bottom.linkTo(constraints.bottom)
            }
            14 -> {
                val scope = target as ConstrainScope
                // Sets no vertical link, so vertical placement is not decided here. Case 15 is
                // identical.
                scope.start.linkTo(constraints.end, 16.dp)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            15 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.end, 16.dp)
                scope.end.linkTo(scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            16 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.end.linkTo(scope.parent.end, 16.dp)
            }
            17 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.end, 8.dp)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            18 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                // Sits directly after the reference's end with no margin.
                scope.start.linkTo(constraints.end)
            }
            19 -> {
                val scope = target as ConstrainScope
                // Start-aligned with the reference and directly below it.
                scope.start.linkTo(constraints.start)
                scope.top.linkTo(constraints.bottom)
            }
            20 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.end.linkTo(scope.parent.end)
            }
            21 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.end, 8.dp)
                scope.end.linkTo(scope.parent.end)
                // Baseline-aligned with the reference while filling the width from 8dp past it to
                // the parent end.
                scope.baseline.linkTo(constraints.baseline)
                scope.width = Dimension.fillToConstraints
            }
            22 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(constraints.start)
                scope.end.linkTo(constraints.end)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                // Here the height fills and the ratio derives width from it: a 40dp-tall reference
                // gives a 40x40 item centred on it.
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.ratio("1:1")
            }
            23 -> {
                val scope = target as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            24 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
                scope.end.linkTo(scope.parent.end, 16.dp)
                // Combines vertical centring on the reference with a width from 8dp past it to
                // 16dp before the parent end.
                scope.start.linkTo(constraints.end, 8.dp)
                scope.width = Dimension.fillToConstraints
            }
            25 -> {
                val scope = target as ConstrainScope
                scope.end.linkTo(scope.parent.end, 10.dp)
                scope.top.linkTo(constraints.top)
                scope.bottom.linkTo(constraints.bottom)
            }
            26 -> {
                val scope = target as ConstrainScope
                scope.top.linkTo(constraints.bottom, 12.dp)
                // matchParent spans the full parent width, so no start or end link is set.
                scope.width = Dimension.matchParent
            }
            27 -> {
                val scope = target as ConstrainScope
                // The negative margin places the top 18dp above the reference's bottom, so the two
                // overlap. The width fills the parent less 16dp on each side.
                scope.top.linkTo(constraints.bottom, (-18).dp)
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            28 -> {
                val scope = target as ConstrainScope
                // Same horizontal fill as case 27, but starting 16dp below the reference.
                scope.top.linkTo(constraints.bottom, 16.dp)
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                val scope = target as ConstrainScope
                // Bias 0 keeps the item against its top link, 16dp under the reference, rather
                // than centring it between that link and 36dp above the parent bottom.
                scope.linkTo(
                    top = constraints.bottom,
                    bottom = scope.parent.bottom,
                    topMargin = 16.dp,
                    bottomMargin = 36.dp,
                    bias = 0.0f,
                )
                // With no width set, linking both sides to the parent centres the item
                // horizontally.
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
            }
        }
    }
}

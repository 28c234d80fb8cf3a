/*
 * Applies ConstraintLayout constraints to a composable. Invoked with a ConstrainScope, it picks
 * one of 29 fixed cases by caseIndex and links the scope's edges to refSet or to the parent. Any
 * index outside 0 to 28 falls to the else branch. Only the two constructor values are held, so
 * each invocation applies the same constraints.
 */
package app.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Shared `constrainAs` block; [caseIndex] picks the layout, [refSet] is the reference it is placed against.
 */
class ConstraintBlock(
    val refSet: ConstrainedLayoutReference, val caseIndex: Int
) : (ConstrainScope) -> Unit {
    /**
     * Because the class implements (ConstrainScope) -> Unit, an instance can be passed wherever a
     * constrainAs lambda is expected.
     */
    override fun invoke(scope: ConstrainScope) {
        when (caseIndex) {
            0 -> {
                // The item is placed left of refSet and matches its vertical span, inset 8dp. Its
                // width stretches from parent start + 8dp to refSet start - 4dp.
                val margin = 8.dp

                scope.top.linkTo(refSet.top, margin)
                scope.bottom.linkTo(refSet.bottom, margin)
                scope.start.linkTo(scope.parent.start, margin)
                scope.end.linkTo(refSet.start, 4.dp)
                scope.width = Dimension.fillToConstraints
            }

            // Cases 1, 2 and 3 hold identical constraints: start aligned with refSet, 2dp below
            // it. Editing one branch leaves the other two unchanged.
            1 -> {
                scope.start.linkTo(refSet.start)
                scope.top.linkTo(refSet.bottom, 2.dp)
            }

            2 -> {
                scope.start.linkTo(refSet.start)
                scope.top.linkTo(refSet.bottom, 2.dp)
            }

            3 -> {
                scope.start.linkTo(refSet.start)
                scope.top.linkTo(refSet.bottom, 2.dp)
            }

            4 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(refSet.top, (-48).dp)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                // fillToConstraints makes the height the distance from the parent's top to the
                // bottom anchor set just above.
                scope.height = Dimension.fillToConstraints
            }

            // Cases 5 and 7 hold the same constraints: full parent width, height from parent top
            // down to refSet's top.
            5 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(refSet.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.height = Dimension.fillToConstraints
            }

            6 -> {
                scope.top.linkTo(refSet.bottom)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                // This re-links the same two vertical anchors with a 0.4 vertical bias, placing
                // the item slightly above centre in the gap. For example, a 20dp item in a 100dp
                // gap leaves 80dp free, so its top sits 32dp below refSet's bottom.
                scope.linkTo(refSet.bottom, scope.parent.bottom, bias = 0.4f)
            }

            7 -> {
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(refSet.top)
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.height = Dimension.fillToConstraints
            }

            8 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(refSet.top)
                scope.width = Dimension.fillToConstraints
                // The item fills the parent's full width and the whole height between the parent's
                // top and refSet's top.
                scope.height = Dimension.fillToConstraints
            }

            9 -> {
                scope.top.linkTo(refSet.top)
            }

            10 -> {
                scope.top.linkTo(refSet.bottom, 20.dp)
            }


            11 -> {
                scope.top.linkTo(scope.parent.top, 24.dp)
                scope.width = Dimension.fillToConstraints
                scope.end.linkTo(refSet.start, 8.dp)
                // The item sits 24dp from the top. Its width spans from parent start + 16dp to
                // refSet start - 8dp.
                scope.start.linkTo(scope.parent.start, 16.dp)
            }

            12 -> {
                val margin = 16.dp
                scope.start.linkTo(refSet.start, margin)
                scope.end.linkTo(refSet.end, margin)
                scope.top.linkTo(refSet.bottom, 4.dp)
                // The width follows refSet's horizontal span, inset 16dp on each side.
                scope.width = Dimension.fillToConstraints
            }

            13 -> {
                scope.top.linkTo(refSet.top)
                scope.bottom.linkTo(refSet.bottom)
                scope.end.linkTo(scope.parent.end, 16.dp)
                // preferredWrapContent keeps the content width but lets the constraints limit it.
                // The item is centred vertically on refSet and sits 16dp from the parent's end.
                scope.width = Dimension.preferredWrapContent
            }

            14 -> {
                scope.end.linkTo(scope.parent.end, 16.dp)
                // Text baselines line up with refSet instead of the item's top or bottom edge.
                scope.baseline.linkTo(refSet.baseline)
            }

            15 -> {
                scope.start.linkTo(refSet.start)
                scope.top.linkTo(refSet.bottom, 8.dp)
            }

            16 -> {
                val margin = (-4).dp
                scope.top.linkTo(refSet.top, margin)
                scope.bottom.linkTo(refSet.bottom, margin)
                scope.start.linkTo(refSet.start)
                scope.end.linkTo(refSet.end)
                scope.height = Dimension.fillToConstraints
                // Both dimensions fill the box defined by refSet's four edges, with the vertical
                // links using the margin above.
                scope.width = Dimension.fillToConstraints
            }

            17 -> {
                scope.top.linkTo(refSet.top)
                scope.bottom.linkTo(refSet.bottom)
                // The item is centred vertically on refSet and starts at refSet's end edge.
                scope.start.linkTo(refSet.end)
            }

            18 -> {
                scope.top.linkTo(refSet.top)
                scope.bottom.linkTo(refSet.bottom)
                scope.start.linkTo(refSet.start)
                // With all four edges linked to refSet and the default bias, the item is centred
                // over refSet on both axes.
                scope.end.linkTo(refSet.end)
            }

            19 -> {
                val margin = 8.dp
                scope.top.linkTo(refSet.bottom, margin)
                scope.start.linkTo(refSet.start)
                scope.end.linkTo(scope.parent.end, margin)
                // The width runs from refSet's start to parent end - 8dp, beginning 8dp below
                // refSet.
                scope.width = Dimension.fillToConstraints
            }

            20 -> {
                scope.end.linkTo(scope.parent.end)
                scope.start.linkTo(refSet.end, 8.dp)
                scope.baseline.linkTo(refSet.baseline)
                // The width fills from refSet end + 8dp to the parent's end, on refSet's baseline.
                scope.width = Dimension.fillToConstraints
            }

            21 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(refSet.bottom, 16.dp)
                scope.width = Dimension.fillToConstraints
            }

            22 -> {
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(refSet.top)
                scope.bottom.linkTo(refSet.bottom)
            }

            23 -> {
                // A bias of 0 pins the item to the start of the range from refSet end + 8dp to
                // parent end, so it sits directly after refSet rather than centred.
                scope.linkTo(refSet.end, scope.parent.end, startMargin = 8.dp, bias = 0f)
                scope.top.linkTo(scope.parent.top)
            }

            // Cases 24 and 28 hold identical constraints: parent start, baseline aligned with
            // refSet.
            24 -> {
                scope.start.linkTo(scope.parent.start)
                scope.baseline.linkTo(refSet.baseline)
            }

            25 -> {
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.baseline.linkTo(refSet.baseline)
            }

            26 -> {
                scope.start.linkTo(scope.parent.start, 16.dp)
                scope.top.linkTo(refSet.top)
                scope.bottom.linkTo(refSet.bottom)
            }

            27 -> {
                val margin = 8.dp
                val padding = 16.dp
                scope.start.linkTo(refSet.end, margin)
                scope.end.linkTo(scope.parent.end, padding)
                scope.top.linkTo(scope.parent.top, padding)
                scope.bottom.linkTo(scope.parent.bottom, padding)
                // The width fills from refSet end + 8dp to parent end - 16dp, and the item spans
                // the parent's height inset 16dp.
                scope.width = Dimension.fillToConstraints
            }

            28 -> {
                scope.start.linkTo(scope.parent.start)
                scope.baseline.linkTo(refSet.baseline)
            }

            else -> {
                // The default branch covers negative indexes and any index above 28. It matches
                // case 27, except that there are no 16dp insets from the parent edges.
                val margin = 8.dp
                scope.start.linkTo(refSet.end, margin)
                scope.end.linkTo(scope.parent.end)
                scope.top.linkTo(scope.parent.top)
                scope.bottom.linkTo(scope.parent.bottom)
                scope.width = Dimension.fillToConstraints

            }
        }
    }

}

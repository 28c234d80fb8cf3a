/*
 * Applies one of several fixed ConstraintLayout rule sets to a Compose constraint scope, chosen by
 * caseIndex and placed relative to a single anchor reference. Its invoke takes the scope untyped,
 * so an instance can stand in for the lambda given to a constrain call, with the case fixed at
 * construction. Most cases stretch the target's height between its linked top and bottom edges
 * through Dimension.fillToConstraints. Any caseIndex outside 0 to 8, negatives included, falls to
 * the last branch, which matches the anchor's vertical extent.
 */
package app.navigation

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalChainScope

class ConstraintBlock(
    val anchorRef: ConstrainedLayoutReference,
    val caseIndex: Int
) : (Any?) -> Unit {
    /**
     * The untyped target is cast per case, so a scope of the wrong kind fails with
     * ClassCastException; case 7 alone expects a HorizontalChainScope.
     */
    override fun invoke(target: Any?): Unit = when (caseIndex) {
        0 -> with(target as ConstrainScope) {
            start.linkTo(parent.start)
            top.linkTo(anchorRef.bottom, 12.dp)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
        1 -> with(target as ConstrainScope) {
            start.linkTo(anchorRef.end, 4.dp)
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
            height = Dimension.fillToConstraints
        }
        // Cases 2 and 3 apply the same rules: 12 dp after the anchor's end, spanning the parent's
        // full height.
        2 -> with(target as ConstrainScope) {
            start.linkTo(anchorRef.end, 12.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
        3 -> with(target as ConstrainScope) {
            start.linkTo(anchorRef.end, 12.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
        4 -> with(target as ConstrainScope) {
            start.linkTo(anchorRef.end, 4.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
        }
        5 -> with(target as ConstrainScope) {
            start.linkTo(parent.start)
            end.linkTo(anchorRef.end, (-10).dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.fillToConstraints
            width = Dimension.fillToConstraints
        }
        // Links both sides on each axis to the anchor, so with the default bias the target is
        // centered over it.
        6 -> with(target as ConstrainScope) {
            start.linkTo(anchorRef.start)
            end.linkTo(anchorRef.end)
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
        }
        7 -> with(target as HorizontalChainScope) {
            start.linkTo(parent.start)
            end.linkTo(anchorRef.end)
        }
        8 -> with(target as ConstrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(anchorRef.top, 12.dp)
            height = Dimension.fillToConstraints
        }
        else -> with(target as ConstrainScope) {
            top.linkTo(anchorRef.top)
            bottom.linkTo(anchorRef.bottom)
            height = Dimension.fillToConstraints
        }
    }
}

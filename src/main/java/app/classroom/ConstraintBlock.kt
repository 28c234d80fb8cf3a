/*
 * Constraint lambda for a ConstraintLayout child, chosen by kind. Kinds 0 and 1 place the child
 * below anchorRef, start it after barrierRef's end and stretch it to the parent end. Any other
 * kind spans anchorRef's start and end under the parent top. In every kind isRtl picks the bottom
 * link: when true it goes to otherRef's top, otherwise to the parent bottom, or to barrierRef's
 * top in the last kind.
 */
package app.classroom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintBlock(
    val anchorRef: ConstrainedLayoutReference,   val isRtl: Boolean,
    val otherRef: ConstrainedLayoutReference,   val barrierRef: ConstrainedLayoutReference,   val kind: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (this.kind) {
            // Kinds 0 and 1 differ only in margins. For example, kind 1 leaves 4dp above otherRef
            // instead of 12dp, and 16dp after the barrier instead of 4dp.
            0 -> {
                scope.top.linkTo(anchorRef.bottom, 8.dp)
                if (isRtl) {
                    scope.bottom.linkTo(otherRef.top, 12.dp)
                } else {
                    scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                }
                scope.start.linkTo(barrierRef.end, 4.dp)
                scope.end.linkTo(scope.parent.end, 16.dp)
                scope.width = Dimension.fillToConstraints
            }
            1 -> {
                scope.top.linkTo(anchorRef.bottom, 8.dp)
                if (isRtl) {
                    scope.bottom.linkTo(otherRef.top, 4.dp)
                }
                if (!isRtl) {
                    scope.bottom.linkTo(scope.parent.bottom, 16.dp)
                }
                scope.start.linkTo(barrierRef.end, 16.dp)
                scope.end.linkTo(scope.parent.end, 20.dp)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                scope.start.linkTo(anchorRef.start)
                scope.end.linkTo(anchorRef.end)
                scope.top.linkTo(scope.parent.top, 16.dp)
                if (isRtl) {
                    scope.bottom.linkTo(otherRef.top, 4.dp)
                } else {
                    scope.bottom.linkTo(barrierRef.top, 8.dp)
                }
                scope.width = Dimension.fillToConstraints
                // The child wraps its content height but may shrink to fit between its top and
                // bottom links.
                scope.height = Dimension.preferredWrapContent
            }
        }
    }
}

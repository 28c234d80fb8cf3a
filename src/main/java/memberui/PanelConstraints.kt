/*
 * Constrains a child between the parent's top and a reference's top, and between the parent's
 * start and another reference's start. The width is stretched to fill that horizontal span. The
 * top and start margins come from the two float values, taken as dp.
 */
package memberui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * The spacing field is the top margin and startMargin is the start margin; the caller passes them
 * in that order.
 */
class PanelConstraints(
    val spacing: Float,
    val leftRef: ConstrainedLayoutReference,
    val startMargin: Float,
    val ref: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.top.linkTo(parent.top, spacing.dp)
        constraintScope.bottom.linkTo(leftRef.top)
        constraintScope.start.linkTo(parent.start, startMargin.dp)
        constraintScope.end.linkTo(ref.start)
        // fillToConstraints makes the width exactly the gap between the start link and the end
        // link.
        constraintScope.width = Dimension.fillToConstraints
    }
}

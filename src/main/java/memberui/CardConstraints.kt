/*
 * Constrains a ConstraintLayout child to span its parent horizontally and sit vertically at a bias
 * between the parent's top and bottom, with a 44 dp upward top margin. Its width and height come
 * from two given Dimensions.
 */
package memberui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class CardConstraints(
    val verticalOffset: Float,
    val startBlock: Dimension,
    val endBlock: Dimension
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        constraintScope.end.linkTo(parent.end)
        // verticalOffset is applied as the vertical bias between the parent's top and bottom
        constraintScope.linkTo(parent.top, parent.bottom, topMargin = (-44).dp, bias = verticalOffset)
        // Despite their names, startBlock becomes the width and endBlock the height.
        constraintScope.width = startBlock
        constraintScope.height = endBlock
    }
}

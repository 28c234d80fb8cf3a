package app.weldelio

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Returns the block as a Function1 so it can be handed to constrainAs.
 */
fun constrainAsBlock(index: Int): Function1<ConstrainScope, Unit> {
    return ConstrainAsBlock(index)
}

/**
 * Only index 0 gets 16dp insets.
 */
class ConstrainAsBlock(private val index: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Index 0 insets the block 16dp from the parent's start, end and top;
        // every other index pins it to the parent's top-start corner.
        if (index == 0) {
            scope.start.linkTo(scope.parent.start, 16.dp)
            scope.end.linkTo(scope.parent.end, 16.dp)
            scope.top.linkTo(scope.parent.top, 16.dp)
        } else {
            scope.top.linkTo(scope.parent.top)
            scope.start.linkTo(scope.parent.start)
        }
    }
}

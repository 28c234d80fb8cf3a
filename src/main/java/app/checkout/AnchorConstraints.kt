package app.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Usable directly as the block for constrainAs because it implements the ConstrainScope lambda
 * type. Any mode other than 0, 1 or 2 falls through to the last branch.
 */
class AnchorConstraints(val mode: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            // START_ALIGNED: pinned to the parent's bottom, spanning start to end
            0 -> {
                with(scope) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
            
            // END_ALIGNED: pinned to the parent's top, spanning start to end with filled width
            1 -> {
                with(scope) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            }
            
            // TOP_ALIGNED: same constraints as START_ALIGNED
            2 -> {
                with(scope) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            }
            
            // BOTTOM_ALIGNED: spanning start to end, pinned to the parent's bottom, wrapped height
            else -> {
                with(scope) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // preferredWrapContent lets the height follow the content while the start, end
                    // and bottom links still apply.
                    height = Dimension.preferredWrapContent
                }
            }
        }
    }
    
    companion object {
        /**
         * Shared instances are safe to reuse across layouts because invoke reads only the
         * immutable mode.
         */
        val START_ALIGNED = AnchorConstraints(0)
        val END_ALIGNED = AnchorConstraints(1)
        val TOP_ALIGNED = AnchorConstraints(2)
        val BOTTOM_ALIGNED = AnchorConstraints(3)
    }
}

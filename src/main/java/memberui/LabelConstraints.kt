/*
 * Holds two fixed constraint blocks for images. Kind 0 sits 32 dp below the parent top and is
 * pushed to the end side between 28 dp margins. Any other kind hangs off the parent's top-start
 * corner through negative margins.
 */
package memberui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class LabelConstraints(val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = constraintScope.parent
                constraintScope.top.linkTo(parent.top, 32.dp)
                val margin = 28.dp
                // A bias of 1.0 places the element against the end edge, inside the margins.
                constraintScope.linkTo(parent.start, parent.end, startMargin = margin, endMargin = margin, bias = 1.0f)
            }
            else -> {
                val parent = constraintScope.parent
                // The negative margins move the image 40 dp above and 36 dp before the parent's
                // edges, so it can reach outside the parent.
                constraintScope.top.linkTo(parent.top, (-40).dp)
                constraintScope.start.linkTo(parent.start, (-36).dp)
            }
        }
    }

    companion object {
        @JvmField
        val PANEL_IMAGE = LabelConstraints(0)

        @JvmField
        val SECTION_IMAGE = LabelConstraints(1)
    }
}

/*
 * Constraint blocks that position a widget relative to a horizontal anchor, with the document
 * value selecting one of two placements.
 */
package app.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor

class ConstraintLambda(
    val line: HorizontalAnchor,
    val document: Int
) : Function1<ConstrainScope, Unit> {
  override fun invoke(p1: ConstrainScope) {

    when(document){
      // Cases 0 and 1 match: the widget sits 10dp below the anchor, reaches the parent's bottom,
      // and fills the width its constraints allow.
      0 -> {

        p1.top.linkTo(line, 10.dp)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.width = Dimension.fillToConstraints

      }
      1 -> {

        p1.top.linkTo(line, 10.dp)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.width = Dimension.fillToConstraints

      }
      else -> {
        // Other values pin the widget to the parent's end with a 32dp margin, with its top on the
        // anchor.
        p1.end.linkTo(p1.parent.end, 32.dp)
        p1.top.linkTo(line)

      }
    }

  }
}

/*
 * A constraint block that pins an element's start and top edges to its parent's.
 */
package app.zentenia

import androidx.constraintlayout.compose.ConstrainScope

object ConstraintAlignment : (ConstrainScope) -> Unit {
  override fun invoke(constraintScope: ConstrainScope) {
    constraintScope.start.linkTo(constraintScope.parent.start)
    constraintScope.top.linkTo(constraintScope.parent.top)
  }
}

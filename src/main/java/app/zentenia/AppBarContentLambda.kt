/*
 * Row content lambda that passes the sort order, its callback and an enabled flag (the inverse of
 * locked) to a_2.u.
 */
package app.zentenia

import app.api.SortOrder
import androidx.compose.runtime.Composer
import e0.ComposerImpl
import H.RowScope

internal class AppBarContentLambda(
  private val sortOrder: SortOrder,
  private val onSort: Function1<SortOrder, Unit>,
  private val locked: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(
    rowScope: RowScope,
    composer: Composer,
    changed: Int
  ): Unit {
    // The body is skipped, calling L() instead, only when changed masked with 17 equals 16 and x()
    // returns true.
    if ((changed and 17) != 16 || !(composer as ComposerImpl).x()) {
      val enabled = !locked
      android.support.v4.media.a_2.u(sortOrder, onSort, enabled, composer, 0)
    } else {
      (composer as ComposerImpl).L()
    }
  }
}

/*
 * Item content for a lazy paged list. For the course at index it draws CourseCard with both
 * callbacks and the course's isExtFeedbackSent flag. A themed divider follows unless the item is
 * the last one counted by pagingItems.c().
 */
package app.zentenia

import androidx.paging.compose.LazyPagingItems
import theme.getColorFromTheme
import course.BasicCourse
import androidx.compose.runtime.Composer
import e0.ComposerImpl
import I.LazyItemScope

internal class ItemsListLambda(
  private val pagingItems: LazyPagingItems<*>,
  private val onCourseClick: Function1<BasicCourse, Unit>,
  private val onCourseAction: Function1<BasicCourse, Unit>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int
  ): Unit {
    // If bits 48 are clear, dirty gains 32 when d(index) is true and 16 otherwise.
    val dirty = if ((changed and 48) == 0) changed or (if ((composer as ComposerImpl).d(index)) 32 else 16) else changed
    if ((dirty and 145) != 144 || !(composer as ComposerImpl).x()) {
      // A null result draws nothing at this index.
      val course = pagingItems.b(index) as BasicCourse?
      if (course != null) {
        CourseCard(course, course.isExtFeedbackSent, onCourseClick, onCourseAction, composer, 0)
        val itemCount = pagingItems.c()
        // Divider between items, not after the last one
        if (index < itemCount - 1) {
          // With c() returning 3, indices 0 and 1 get a divider and index 2 does not.
          val colorRes = getColorFromTheme(composer, 2131099688)
          com.facebook.share.internal.d_2.a(androidx.compose.foundation.layout.c_2.d(r0.n_2.X, 8), colorRes,
              0f, 0f, composer, 6, 12)
        }
      }
    } else {
      (composer as ComposerImpl).L()
    }
  }
}

/*
 * Suspend block for a small course card. After viewModel.loadCourseEvent returns for the course id
 * with CallbackDispatcher(3), it passes the callback an action built from the id, title and cover
 * image text.
 */
package app.compose

import app.composables.CallbackDispatcher
import app.composables.SmallCourseCardProps
import core.CourseContentKt
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class FetchAndDeliverCoroutine(
  @JvmField val viewModel: ExploreViewModel,
  @JvmField val props: SmallCourseCardProps,
  @JvmField val callback: (WeldeLioActionV3) -> Unit
) : suspend (CoroutineScope) -> Unit {
  
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadCourseEvent(props.courseId, CallbackDispatcher(3))
    callback(
      CourseContentKt.buildWeldeLioAction(
        props.courseId, props.title, props.coverImage.toString()
      )
    )
  }
}

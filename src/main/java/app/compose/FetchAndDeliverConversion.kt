/*
 * Suspend block for an incubating course card. It asks the view model to load that course's event
 * with CallbackDispatcher(4), then hands the callback an action built from the course id, title
 * and cover image text.
 */
package app.compose

import app.composables.CallbackDispatcher
import core.CourseContentKt
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class FetchAndDeliverConversion(
  @JvmField val viewModel: ExploreViewModel,
  @JvmField val props: IncubatingCourseProps,
  @JvmField val callback: (WeldeLioActionV3) -> Unit
) : suspend (CoroutineScope) -> Unit {
  
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadCourseEvent(props.courseId, CallbackDispatcher(4))
    callback(
      CourseContentKt.buildWeldeLioAction(
        props.courseId, props.title, props.coverImage.toString()
      )
    )
  }
}

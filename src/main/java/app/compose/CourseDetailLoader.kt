/*
 * Runs as a suspending block that first posts a course-card update for the repository course id to
 * the view model, then builds an action from the request's id, title and description (as text) and
 * hands it to onResult. The scope argument is unused.
 */
package app.compose

import app.composables.CourseCardUpdate
import app.composables.LargeCourseCardProps
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import app.navigation.weldeLioAction
import kotlinx.coroutines.CoroutineScope

class CourseDetailLoader(
    private val state: ExploreViewModel,
    private val repository: LargeCourseCardProps,
    private val onResult: (WeldeLioActionV3) -> Unit,
    private val request: LargeCourseCardProps,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.updateCourse(repository.courseId, CourseCardUpdate(9))
        val actionCourseEvent =
            weldeLioAction(
                request.courseId,
                request.title,
                request.description.toString(),
            )
        onResult(actionCourseEvent)
    }
}

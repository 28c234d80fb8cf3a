/*
 * Runs as a suspending block that posts a course-card update for the course to the view model,
 * then wraps its id, title and lecture video progress (as text) in an ActionToClassroom and passes
 * it to courseInfo; the scope argument is unused.
 */
package app.compose

import app.di.ActionToClassroom
import app.composables.CourseCardUpdate
import app.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class CourseEventSender(
    private val state: ExploreViewModel,
    private val repository: ZenteNiaProps,
    private val courseInfo: (ActionToClassroom) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repo = repository
        state.updateCourse(repo.courseId, CourseCardUpdate(10))
        val actionToClassroom =
            ActionToClassroom(
                repo.courseId, repo.title, repo.lecturesVideoProgress.toString(),
            )
        courseInfo(actionToClassroom)
    }
}

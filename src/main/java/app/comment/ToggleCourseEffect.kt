/*
 * Enrolls in or leaves courseId depending on enroll, then sets the view model's isDone flag.
 */
package app.comment

import kotlinx.coroutines.CoroutineScope

class ToggleCourseEffect(
    private val screenState: CommentDetailViewModel,
    private val enroll: Boolean,
    private val courseId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            if (enroll) {
                screenState.courseRepository.noteApi.enroll(
                    courseId,
                )
            } else {
                screenState.courseRepository.noteApi.unenroll(
                    courseId,
                )
            }
        } catch (e: Throwable) {}
        // Any Throwable from either call is caught above, so isDone becomes true whether or not
        // the request succeeded.
        screenState.isDone.value = true
    }
}

/*
 * Syncs course reviews keyed by the view model's lecture id, then runs onFinished on the main
 * thread even if the sync throws, since errors are only logged.
 */
package app.classroom

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal suspend fun cacheLoadCoroutine(
    viewModel: ClassroomViewModel,
    onFinished: () -> Unit
) {
    val courseId = viewModel.lectureId.value.orEmpty()
    // With no id or no login, onFinished is never called.
    if (courseId.isEmpty() || !viewModel.isLoggedIn()) {
        return
    }
    try {
        viewModel.courseRepository.syncCourseReviews(courseId, true)
    } catch (e: Throwable) {
        Logger.e(e)
    }
    withContext(Dispatchers.Main) {
        onFinished()
    }
}

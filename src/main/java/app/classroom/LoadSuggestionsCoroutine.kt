/*
 * Refreshes course data for the current lecture, then applies suggestions on the main thread. A
 * failed fetch is only logged, so suggestions are still applied afterwards.
 */
package app.classroom

import app.belvalia.LoadState
import app.logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ClassroomViewModel.loadSuggestions(sourceSupplier: () -> Any?) {
    val lectureId = lectureId.value ?: ""
    // A null lecture id becomes empty and counts as no lecture.
    if (loadStateFlow.value.loadState == LoadState.LOADING || lectureId.isEmpty() || !isLoggedIn()) return

    try {
        courseRepository.fetchCategoryCourses(lectureId, true)
    } catch (e: Throwable) {
        Logger2.e(e)
    }

    withContext(Dispatchers.Main) {
        applySuggestions(sourceSupplier)
    }
}

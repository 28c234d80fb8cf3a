package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runSeventhStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncCourseList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncCourseList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

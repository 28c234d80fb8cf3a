package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runSeventhStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncLiveCourseList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncLiveCourseList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

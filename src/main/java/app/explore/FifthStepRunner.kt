package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runFifthStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncRecommendedList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncRecommendedList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

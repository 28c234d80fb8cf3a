package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runSecondStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncContinueList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncContinueList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

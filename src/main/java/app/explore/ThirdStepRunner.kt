package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runThirdStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncHistoryList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncHistoryList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

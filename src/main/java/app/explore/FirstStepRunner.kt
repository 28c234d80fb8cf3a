package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runFirstStep(input: CoroutineScope): Result<Unit> {
    // Failures from syncHotList are logged and returned as a Result, never rethrown.
    return try {
        homepageRepository.syncHotList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

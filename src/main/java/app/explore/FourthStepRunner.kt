/*
 * Syncs the homepage article list; any Throwable is logged with Timber and returned as a failed
 * Result instead of rethrown.
 */
package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runFourthStep(input: CoroutineScope): Result<Unit> {
    return try {
        homepageRepository.syncArticleList()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

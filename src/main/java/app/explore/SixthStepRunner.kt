/*
 * Syncs staff picks through the homepage repository; any Throwable is logged with Timber and
 * returned as a failed Result, not rethrown.
 */
package app.explore

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal suspend fun ExploreViewModel.runSixthStep(input: CoroutineScope): Result<Unit> {
    return try {
        homepageRepository.syncStaffPicks()
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e)
        Result.failure(e)
    }
}

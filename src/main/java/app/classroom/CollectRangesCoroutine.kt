/*
 * Recomputes note ranges for every emitted note list, cancelling any unfinished earlier
 * recomputation.
 */
package app.classroom

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectRangesCoroutine(
    viewModel: ClassroomViewModel,
) {
    viewModel.lectureFlow.collectLatest {
        rangeMergeCoroutine(it, viewModel)
    }
}

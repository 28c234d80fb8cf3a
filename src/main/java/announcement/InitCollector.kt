/*
 * Watches the view model's query. Each new string restarts SearchCoroutine kind 0, which syncs
 * bought courses, and collectLatest passes the results to SearchResultHandler, cancelling handling
 * for stale queries.
 */
package announcement

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

class InitCollector(
    private val viewModel: CourseSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.query
            .transformLatest(SearchCoroutine(0, viewModel))
            .collectLatest(SearchResultHandler(viewModel))
    }
}

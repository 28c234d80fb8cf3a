/*
 * Turns one upstream value into emissions for a search flow, chosen by kind. Kind 0 takes a query
 * string and forwards everything from syncing bought courses for it through ForwardingCollector.
 * Any other kind takes a (query, filter) pair and emits paging data. That is an empty page when
 * the query is empty or the filter is null, or otherwise a Pager over CoursePagingSourceFactory.
 * It runs inside transformLatest, so a newer value cancels this work.
 */
package announcement

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import common.CoursePagingSourceFactory
import app.repository.syncBoughtCourses
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SearchCoroutine(
    private val kind: Int,
    private val viewModel: CourseSearchViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val query = value as String
                viewModel.repository.syncBoughtCourses(query)
                    .collect(ForwardingCollector(collector, 0))
            }
            else -> {
                // The casts throw ClassCastException unless the value is a Pair whose first
                // element is a String and whose second is a Boolean or null.
                val input = value as Pair<*, *>
                val query = input.first as String
                val filter = input.second as Boolean?
                // No query or filter yet: show an empty page instead of searching
                val results = if (query.isEmpty() || filter == null) {
                    flowOf(PagingData.empty<Any>())
                } else {
                    // Each page holds 20 items, the first load also fetches 20, and the next page
                    // is requested once the reader is within 5 items of the end.
                    Pager(
                        config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
                        pagingSourceFactory = CoursePagingSourceFactory(query, filter, viewModel.repository)
                    ).flow
                }
                // emitAll keeps forwarding pages until the inner flow ends or transformLatest
                // cancels it when the next pair arrives.
                collector.emitAll(results)
            }
        }
    }
}

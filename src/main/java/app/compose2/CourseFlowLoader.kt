/*
 * Runs as the transform for transformLatest: for each course id it picks one of three sources by
 * kind and forwards their values to the collector. Kind 0 streams repository stats through
 * CourseMapCollector mapping 0, kind 1 emits paging data, and any other kind wraps a fetch in
 * liveData and maps it through CourseMapCollector mapping 1. Each branch uses courseId with !!, so
 * a null id throws.
 */
package app.compose2

import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.repository.CourseQueryLambda
import app.repository.FetchByIdContinuation
import state.FetchLiveDataBlock

// Loads the flow selected by kind for each new course id.
class CourseFlowLoader(
    val viewModel: CourseViewModel,
    val kind: Int
) : suspend (FlowCollector<Any?>, String?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, courseId: String?) {
        when (kind) {
            0 -> {
                // isEnrolled is read once per id, so a later change to it does not restart this
                // stream.
                val source = viewModel.courseRepository.observeZenteNiaStats(
                    courseId!!,
                    viewModel.isEnrolled.value
                )
                source.collect(CourseMapCollector(collector, 0))
            }
            1 -> {
                // Pages hold 20 items, and the next load starts once the reader comes within 5
                // items of the end.
                val pager = Pager(
                    config = PagingConfig(pageSize = 20, prefetchDistance = 5, initialLoadSize = 20),
                    pagingSourceFactory = CourseQueryLambda(courseId!!, viewModel.courseRepository)
                )
                collector.emitAll(pager.flow)
            }
            else -> {
                val fetch = FetchByIdContinuation(
                    viewModel.courseRepository,
                    courseId!!,
                    null
                )
                val source = liveData(block = FetchLiveDataBlock(fetch, null)).asFlow()
                source.collect(CourseMapCollector(collector, 1))
            }
        }
    }
}

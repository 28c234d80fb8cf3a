/*
 * Runs a course fetch for the given query from productRepository through RefreshStateCollector.
 * The result passes through A0_2.q, A0_2.r with ResultTransform(3) and A0_2.a, then is collected
 * into StateCollector bound to this view model.
 */
package app.search.ui

import Ge.r0_2
import androidx.lifecycle.A0_2
import app.mapping.ResultTransform
import app.repository.FetchCoursesByQueryContinuation
import app.belvalia.RefreshStateCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SearchViewModel.collectSearchQuery(query: String) {
    val repository = productRepository
    // The query is captured by the fetch continuation, so each call builds a new pipeline for that
    // query.
    val fetch = FetchCoursesByQueryContinuation(repository, query, null)
    val flow = A0_2.a(
        A0_2.r(
            A0_2.q(RefreshStateCollector(fetch, null)),
            ResultTransform(3)
        )
    )
    val collector = StateCollector(this, null)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r0_2.i(flow, collector, continuation)
    }
}

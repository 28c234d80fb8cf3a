/*
 * Fetches a limited course list from productRepository through RefreshStateCollector. The result
 * passes through A0_2.q, A0_2.r with ResultTransform(1) and A0_2.a, then is collected into
 * StoreResultsA bound to this view model.
 */
package app.search.ui

import Ge.r0_2
import androidx.lifecycle.A0_2
import app.mapping.ResultTransform
import app.repository.FetchLimitedCoursesContinuation
import app.belvalia.RefreshStateCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SearchViewModel.collectSuggestions() {
    val repository = productRepository
    // Unlike the query collector's fetch, this one takes nothing but the repository.
    val fetch = FetchLimitedCoursesContinuation(repository, null)
    val flow = A0_2.a(
        A0_2.r(
            A0_2.q(RefreshStateCollector(fetch, null)),
            ResultTransform(1)
        )
    )
    val collector = StoreResultsA(this, null)
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r0_2.i(flow, collector, continuation)
    }
}

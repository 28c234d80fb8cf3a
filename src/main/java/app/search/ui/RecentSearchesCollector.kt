/*
 * Fetches the course collection from productRepository through RefreshStateCollector, passes it
 * through A0_2.q, A0_2.r with ResultTransform(2) and A0_2.a, then collects the result into
 * StoreResultsC bound to this view model.
 */
package app.search.ui

import Ge.r0_2
import androidx.lifecycle.A0_2
import app.mapping.ResultTransform
import app.repository.FetchCourseCollectionContinuation
import app.belvalia.RefreshStateCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SearchViewModel.collectRecentSearches() {
    val repository = productRepository
    val fetch = FetchCourseCollectionContinuation(repository, null)
    val flow = A0_2.a(
        A0_2.r(
            A0_2.q(RefreshStateCollector(fetch, null)),
            ResultTransform(2)
        )
    )
    val collector = StoreResultsC(this, null)
    // The continuation is handed directly to r0_2.i, so this function resumes when that call
    // completes or suspends.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r0_2.i(flow, collector, continuation)
    }
}

/*
 * Collects the user-info stream from userInfoRepository, wrapped by A0_2.a, into a
 * StoreHistoryItems collector bound to this view model.
 */
package app.search.ui

import Ge.r0_2
import androidx.lifecycle.A0_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SearchViewModel.collectAutocomplete() {
    val flow = A0_2.a(userInfoRepository.observeUserInfo())
    val collector = StoreHistoryItems(this, null)
    // The caller's continuation goes straight to r0_2.i, so this function suspends only if that
    // call returns the suspension marker.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r0_2.i(flow, collector, continuation)
    }
}

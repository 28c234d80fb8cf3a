/*
 * Reads the stored search history from shared preferences under the "search_history" key and
 * combines it with the current user flow. FetchSearchCompletions turns each combined pair into
 * completions, which are collected into StoreResultsB bound to this view model.
 */
package app.search.ui

import Ge.g0_2
import Ge.r0_2
import app.repository.PreferenceFlowCollector
import app.shared.FetchSearchCompletions
import com.belvalia.belvalia.util.ui.SharedPrefsReader
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun SearchViewModel.collectSearchHistory() {
    val userFlow = userInfo
    val store = sharedPreferenceRepository
    // The reader and the preferences object both come from sharedPreferenceRepository, so the
    // history flow reads that one store.
    val reader = SharedPrefsReader(store, 3)
    val preferences = store.sharedPreferences
    // r0_2.h wraps the preference collector, and the resulting flow becomes the second input to
    // g0_2 below.
    val history = r0_2.h(PreferenceFlowCollector(reader, preferences, "search_history", null))
    val transform = FetchSearchCompletions(3, null, 7)
    // The user flow and the stored history are combined, then passed through
    // FetchSearchCompletions.
    val combined = g0_2(userFlow, history, transform)
    val collector = StoreResultsB(this, null)
    // Collection runs until r0_2.i returns or suspends with this continuation.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        r0_2.i(combined, collector, continuation)
    }
}

package app.belvalia

import bridge.ErrorCollector
import mapping.MappedCollector
import streams.FlowOps
import streams.ValueCollector
import streams.ValueFlow

// Emits loading states, then either the local flow, or, once a remote result has been
// fetched and saved, the reloaded local flow. A failed fetch forwards the local flow with the error.
suspend fun <T, R> ValueCollector<InterestingCoursesState>.resultFlow(
    source: () -> ValueFlow<T>,
    shouldRefresh: (T) -> Boolean,
    fetchRemote: suspend () -> R?,
    saveRemote: suspend (R) -> Unit,
) {
    emit(InterestingCoursesState(LoadStatus.LOADING, null, null))

    val localFlow = source()
    // Only the first cached value decides whether to refresh. The same flow is collected again
    // later.
    val cached = FlowOps.firstValue(localFlow)
    if (!shouldRefresh(cached)) {
        FlowOps.checkActive(this)
        localFlow.collect(MappedCollector(this, 4))
        return
    }
    // This second loading state carries the cached value, so it can be shown during the fetch.
    emit(InterestingCoursesState(LoadStatus.LOADING, cached, null))

    val fetched = runCatching { fetchRemote() }
    val error = fetched.exceptionOrNull()
    // A failed fetch collects the local flow with the error, and the function then returns. A null
    // success also ends without saving.
    val result: R? = if (error == null) {
        fetched.getOrNull()
    } else {
        FlowOps.checkActive(this)
        localFlow.collect(ErrorCollector(this, 16, error))
        null
    }
    if (result == null) {
        return
    }
    saveRemote(result)

    // source() is called again so the collected data reflects what saveRemote stored.
    val updatedFlow = source()
    FlowOps.checkActive(this)
    updatedFlow.collect(MappedCollector(this, 5))
}

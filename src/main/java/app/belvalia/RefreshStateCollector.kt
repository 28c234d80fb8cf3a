package app.belvalia

import androidx.lifecycle.LiveDataScope
import runner.CoroutineLauncher
import runner.DispatcherHolder

// Emits a loading state, then the background result, or an error state if anything throws
suspend fun LiveDataScope<Any?>.collectRefreshState(block: suspend () -> Any?) {
    val loadingState = InterestingCoursesState(LoadStatus.LOADING, null, null)
    this.emit(loadingState)

    try {
        // Same as collectLoadState except it goes through loadItems. A success emits the raw
        // result, not an InterestingCoursesState.
        val result = CoroutineLauncher.runOn(DispatcherHolder.background) { loadItems(block) }
        this.emit(result)
    } catch (throwable: Throwable) {
        val errorState = InterestingCoursesState(LoadStatus.ERROR, null, throwable)
        this.emit(errorState)
    }
}

package app.belvalia

import androidx.lifecycle.LiveDataScope
import runner.CoroutineLauncher
import runner.DispatcherHolder

// Emits a loading state, then the background result, or an error state if anything throws
suspend fun LiveDataScope<Any?>.collectLoadState(block: suspend () -> Any?) {
    this.emit(InterestingCoursesState(LoadStatus.LOADING, null, null))

    try {
        // Exceptions thrown on the background dispatcher arrive here as the ERROR state. The
        // result is emitted as returned, without being wrapped.
        val result = CoroutineLauncher.runOn(DispatcherHolder.background) { loadTabs(block) }
        this.emit(result)
    } catch (throwable: Throwable) {
        this.emit(InterestingCoursesState(LoadStatus.ERROR, null, throwable))
    }
}

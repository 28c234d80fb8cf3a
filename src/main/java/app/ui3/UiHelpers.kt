package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Helpers that the app's composables share. */
object UiHelpers {
    /** The value of a LiveData as Compose state, observed while the lifecycle owner is started. */
    @JvmStatic
    @Composable
    fun <T> collectAsLifecycleStateWith(liveData: LiveData<T>, initial: T): MutableState<T> {
        val owner = LocalLifecycleOwner.current
        val state = remember(liveData) {
            @Suppress("UNCHECKED_CAST")
            mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial)
        }
        DisposableEffect(liveData, owner) {
            val observer = Observer<T> { state.value = it }
            liveData.observe(owner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        return state
    }

    /** The value of a LiveData as Compose state, null until it has one. */
    @JvmStatic
    @Composable
    fun <T> collectAsLifecycleState(liveData: LiveData<T>): MutableState<T?> =
        @Suppress("UNCHECKED_CAST") collectAsLifecycleStateWith(liveData as LiveData<T?>, liveData.value)
}

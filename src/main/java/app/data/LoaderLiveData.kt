/*
 * Runs the load on the main thread the first time the value gains an observer.
 */
package app.data

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A value loaded when first observed, and again on reload(); a failed load keeps the old value. */
class LoaderLiveData<T>(private val load: suspend () -> T) : MutableLiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        // Loads only while empty and idle, so returning observers reuse the stored value. A load
        // that returned null loads again.
        if (value == null && job?.isActive != true) reload()
    }

    fun reload() {
        // Cancelling the previous job means the latest reload wins.
        job?.cancel()
        // Main.immediate keeps setValue on the main thread, as LiveData requires.
        job = CoroutineScope(Dispatchers.Main.immediate).launch {
            runCatching { load() }.onSuccess { value = it }.onFailure { timber.log.Timber.e(it) }
        }
    }
}

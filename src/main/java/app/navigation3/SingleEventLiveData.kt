/*
 * A MutableLiveData that hands each set value to at most one observer call: setValue raises the
 * pending flag, and the wrapping observer forwards only if compareAndSet clears it, so a
 * re-subscribing observer gets no earlier value.
 */
package app.navigation3

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging.Logger2
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T>(
) : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first to clear the flag receives each value, so this
        // case is logged.
        if (hasActiveObservers()) {
            Logger2.logStale()
        }
        // Observe the internal MutableLiveData
        super.observe(owner,
            Observer<T> { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        )
    }

    @MainThread
    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}

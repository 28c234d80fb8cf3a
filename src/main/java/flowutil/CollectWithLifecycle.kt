/*
 * The extension form of lifecycle-bound collection, which returns the Job so a caller can cancel
 * it before the owner ends.
 */
package flowutil

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects while [owner] is at least in [state]; stops below it and ends with the owner. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the owner is destroyed. Each time the owner re-enters
        // the state a new collect starts, so a cold flow runs again from its start.
        owner.repeatOnLifecycle(state) {
            collect { block(it) }
        }
    }

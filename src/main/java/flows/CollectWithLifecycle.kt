/*
 * Ties flow collection to a lifecycle: collection starts each time the owner reaches the state and
 * is cancelled when it falls below.
 */
package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects [flow] into [collector] while [owner] is at least [state]. */
fun <T> collectWithLifecycle(flow: Flow<T>, owner: LifecycleOwner, state: Lifecycle.State, collector: FlowCollector<T>) {
    // The launched job is not returned; it ends with lifecycleScope when the owner is destroyed.
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { flow.collect(collector) } }
}

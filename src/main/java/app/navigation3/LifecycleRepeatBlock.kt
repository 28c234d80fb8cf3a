/*
 * Collects a flow only while the owner is at least in the given state, starting again each time it
 * re-enters that state; collectLatest cancels an unfinished block when a newer value arrives.
 * Cancelling the returned Job stops it all.
 */
package app.navigation3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun <T> LifecycleOwner.repeatOnLifecycleBlock(
    state: Lifecycle.State,
    flow: Flow<T>,
    block: suspend (T) -> Unit
): Job = lifecycleScope.launch {
    lifecycle.repeatOnLifecycle(
        state,
        block = { flow.collectLatest { block(it) } }
    )
}

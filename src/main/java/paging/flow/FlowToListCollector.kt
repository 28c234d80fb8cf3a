/*
 * Collects the owner's events with PagingCollector mode 0, tracking active events in a list
 * created fresh on each call and keeping state true while that list is non-empty.
 */
package paging.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlowToListCollector(
    val owner: ModifierChain,
    val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val safeDispatchProcessLifecycleOwner = ArrayList<Any?>()
        val listen = (owner as StatusDaoHolder).events
        listen.collect(PagingCollector(safeDispatchProcessLifecycleOwner, 0, state))
    }
}

/*
 * Collects the fragment's view model contentFlow with collectLatest, so a new emission cancels the
 * handling of the previous one if it is still running.
 */
package app.weldelio

import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WeldeLioCollector(
    private val fragment: WeldeLioFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not read. The call suspends until contentFlow completes or the calling
     * coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.contentFlow.collectLatest(WeldeLioFlowAction(fragment, null))
    }

}

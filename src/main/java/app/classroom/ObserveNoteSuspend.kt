/*
 * Passes each playerFlow event to onPlayerEvent with the given scope; collectLatest cancels an
 * unfinished handler when a newer event arrives.
 */
package app.classroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveNoteSuspend(
    private val viewModel: ClassroomViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit =
        viewModel.playerController.playerFlow().collectLatest {
            viewModel.onPlayerEvent(scope, it)
        }

}

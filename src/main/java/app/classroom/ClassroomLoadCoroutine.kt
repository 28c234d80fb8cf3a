/*
 * Turns the view model's player controller into a flow and collects it with collectLatest. A newer
 * value cancels ClassroomLoadCollector's handling of the previous one.
 */
package app.classroom

import app.player.PlayerLoadFlowBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ClassroomLoadCoroutine(
    private val viewModel: ClassroomViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.playerController
        Ge.r0_2.h(PlayerLoadFlowBlock(controller))
            .collectLatest(ClassroomLoadCollector(viewModel))
    }
}

/*
 * Works like the load coroutine: collectLatest cancels handling of a stale value when a newer one
 * arrives. The collector also receives the launching scope.
 */
package app.classroom

import app.player.PlayerRefreshFlowBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ClassroomRefreshCoroutine(
    private val viewModel: ClassroomViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val controller = viewModel.playerController
        Ge.r0_2.h(PlayerRefreshFlowBlock(controller))
            .collectLatest(ClassroomRefreshCollector(viewModel, scope))
    }
}

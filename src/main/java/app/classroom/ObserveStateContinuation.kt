package app.classroom

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Combines the lecture id with the login state, switches to the latest resulting flow
 * and collects it with [ObserveFlowCollector].
 */
internal class ObserveStateContinuation(
    private val viewModel: ClassroomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A repeated lecture id does not restart the downstream flow.
        val lectureIds = viewModel.lectureId.asFlow().distinctUntilChanged()
        // A change in either lecture id or login state cancels the previous inner flow.
        val flow1 = combine(lectureIds, viewModel.loginState, LectureStateCombiner(3, null, 1))
            .flatMapLatest(LectureFlowSwitcher(5, viewModel, null))
        // A new value cancels the collector still handling the previous one.
        flow1.collectLatest(ObserveFlowCollector(viewModel, null))
    }
}

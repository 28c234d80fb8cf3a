package app.classroom

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the tracks observed by the view model's player controller.
 */
internal class CollectFlowContinuation(
    private val viewModel: ClassroomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the track flow emits, so only cancelling this coroutine stops
        // collection.
        viewModel.playerController.observeTracks().collect(
            ClassroomCollector2(0, viewModel),
        )
    }
}

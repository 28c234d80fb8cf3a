/*
 * Takes the player controller from the view model and turns it into a flow through
 * ApplyPlaybackAction2. That flow is collected by MetricsPairCollector, which also receives the
 * view model and this scope.
 */
package app.classroom

import app.classroom.player.ApplyPlaybackAction2
import app.classroom.player.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

internal suspend fun CoroutineScope.classroomRefreshCoroutine2(classroomViewModel: ClassroomViewModel) {
    val playerController: PlayerController = classroomViewModel.playerController
    // collectLatest cancels the collector's work on the previous value whenever a newer value
    // arrives.
    flow(ApplyPlaybackAction2(playerController, null))
        .collectLatest(MetricsPairCollector(classroomViewModel, this, null))
}

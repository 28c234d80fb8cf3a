/*
 * Coroutine body that passes a FourthCollector over the view model's playerController to
 * Ge.r0_2.h. It then hands that result, together with a LoadLessonsCollector bound to the same
 * view model, to Ge.r0_2.i.
 */
package app.classroom

import kotlinx.coroutines.CoroutineScope
import app.classroom.player.FourthCollector

internal class LoadLessonsSuspend(
    val viewModel: ClassroomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playerController = this@LoadLessonsSuspend.viewModel.playerController
        val flow = Ge.r0_2.h(FourthCollector(playerController, null))
        val collector = LoadLessonsCollector(this@LoadLessonsSuspend.viewModel, null)
        Ge.r0_2.i(flow, collector)
    }
}

/*
 * Coroutine body that passes a SecondCollector over the view model's playerController to
 * Ge.r0_2.h. It then hands that result, together with a LoadCourseCollector bound to the same view
 * model, to Ge.r0_2.i.
 */
package app.classroom

import kotlinx.coroutines.CoroutineScope
import app.classroom.player.SecondCollector

internal class LoadCourseSuspend2(
    val viewModel: ClassroomViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playerController = this@LoadCourseSuspend2.viewModel.playerController
        val flow = Ge.r0_2.h(SecondCollector(playerController, null))
        val collector = LoadCourseCollector(this@LoadCourseSuspend2.viewModel, null)
        Ge.r0_2.i(flow, collector)
    }
}

/*
 * Suspends while collecting the view model's observed user info, passed through r0_2.n, into a
 * ClassroomCollector2.
 */
package app.navigation

import Ge.r0_2
import app.classroom.ClassroomCollector2

suspend fun ChapterFlowCollector(viewModel: NotificationViewModel) {
    val flow = r0_2.n(viewModel.userInfoRepository.observe())
    flow.collect(ClassroomCollector2(12, viewModel))
}

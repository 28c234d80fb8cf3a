/*
 * While downloads are active, polls once a second and republishes per-lecture statuses to
 * progressLiveData.
 */
package app.classroom

import course2.Lecture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun CoroutineScope.pollProgressContinuation(viewModel: ClassroomViewModel) {
    if (!viewModel.downloadStatuses().isActive()) return

    delay(1.seconds)

    while (true) {
        val lectures: List<Lecture>? = viewModel.getLectures().value

        val statuses: Map<LectureId, TimeUnit2.LectureStatusAssignmentType>? =
            lectures?.let { TimeUnit2.lectureStatuses(it, viewModel.downloadStatuses()) }
        viewModel.progressLiveData.value = statuses

        // This check comes after publishing, so the snapshot taken just before downloads stop is
        // still posted. Null lectures publish null.
        if (!viewModel.downloadStatuses().isActive()) return

        delay(1.seconds)
    }
}

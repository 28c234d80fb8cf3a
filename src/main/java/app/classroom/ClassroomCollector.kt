/*
 * Feeds lecture progress into the view model by pairing each distinct lecture id with the latest
 * course and following that pair's progress flow.
 */
package app.classroom

import androidx.lifecycle.asFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun classroomCollector(
    viewModel: ClassroomViewModel
) {
    // combine emits only once both sources have a value; transformLatest drops the previous
    // progress flow when a new pair arrives, and collectLatest cancels an unfinished
    // updateProgress.
    viewModel.lectureId.asFlow().distinctUntilChanged()
        .combine(viewModel.courseFlow) { lectureId, course -> lectureId to course }
        .transformLatest { (lectureId, course) -> emitAll(viewModel.lectureProgress(lectureId, course)) }
        .collectLatest {
            viewModel.updateProgress(it)
        }
}

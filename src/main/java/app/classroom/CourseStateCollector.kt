/*
 * Copies course data into the view model's `courseDataState` whenever the course LiveData emits a
 * new course.
 */
package app.classroom

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class CourseStateCollector(private val viewModel: ClassroomViewModel) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun collect(scope: CoroutineScope) {
        // Equal consecutive courses are dropped, so repeating the same course does not restart its
        // data flow. `flatMapLatest` then cancels the previous course's flow when a different
        // course arrives.
        viewModel.courseState.asFlow()
            .distinctUntilChanged()
            .flatMapLatest { course -> viewModel.courseData(course) }
            .collectLatest {
                // Only the latest emission is written; the call suspends until the caller's
                // coroutine is cancelled.
                viewModel.courseDataState = it
            }
    }
}

/*
 * When enabled becomes false, calls markLecturePlayed on the view model and then launches a
 * paused-progress report in the given scope without waiting for it to finish.
 */
package app.classroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.classroom.ClassroomViewModel

class ReportProgressIfNeeded(
    private val viewModel: ClassroomViewModel,
    private val scope: CoroutineScope
) {

    suspend fun onEnabledChanged(enabled: Boolean) {
        // A true value does nothing.
        if (!enabled) {
            viewModel.markLecturePlayed()
            scope.launch {
                ReportPausedProgress(viewModel, continuation = null).report()
            }
        }
    }

}

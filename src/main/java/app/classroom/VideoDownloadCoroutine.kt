/*
 * Handles a lecture download request: sends an analytics event when a current course exists, then
 * either calls onCellularBlocked or starts the download.
 */
package app.classroom

import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import com.belvalia.belvalia.data.classroom.LectureItem
import com.belvalia.belvalia.data.classroom.ClassroomModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun videoDownloadCoroutine(
    fragment: ClassroomFragment,
    lectureItem: LectureItem,
    onCellularBlocked: () -> Unit,
    module: ClassroomModule
) {
    val currentCourse = fragment.viewModel.getCurrentCourse()
    if (currentCourse != null) {
        val analyticsManager = fragment.analyticsManager
        analyticsManager.sendCourseEvent(
            "downloadVideo",
            currentCourse.title,
            currentCourse.id,
            module.title,
            module.id,
            listOf(lectureItem.title),
            listOf(lectureItem.id),
            "lecture"
        )
    }
    // Reads a single value from the state flow; the callback runs only when that value is false
    // and the cellular caching preference, which defaults to true, is on; otherwise the download
    // starts.
    val isCellularBlocked = fragment.viewModel.state.first()
    if (!isCellularBlocked && fragment.sharedPreferenceRepository.preferences.getBoolean("cache.video.via.cellular.network", true)) {
        onCellularBlocked()
    } else {
        val viewModel = fragment.viewModel
        // Launched in the view model scope, so this function returns without waiting and the
        // download is not tied to the caller's coroutine.
        viewModel.viewModelScope.launch { viewModel.downloadLecture(lectureItem) }
    }
}

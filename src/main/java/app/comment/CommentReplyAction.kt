/*
 * Like/unlike callback for the comment detail screen. It logs analytics when possible and always
 * launches a vote request.
 */
package app.comment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import kotlinx.coroutines.launch

class CommentReplyAction(
    private val viewModel: CourseDetailViewModel,
    private val viewState: MutableState<CommentDetailViewState>,
    private val analyticsTracker: AnalyticsTracker
) : (String, Boolean, Int) -> Unit {

    override fun invoke(id: String, liked: Boolean, position: Int) {
        val course = viewState.value.course
        // Analytics needs a course, so the event is skipped while the view state has none. The
        // vote still goes out.
        if (course != null) {
            analyticsTracker.sendCourseQAEvent(position, id, course, liked)
        }
        viewModel.viewModelScope.launch(block = courseDetailVoteRequest(viewModel, liked, id))
    }
}

/*
 * Handles a like or unlike tap on a course comment. For a signed-in user it sends an analytics
 * event and starts a vote request in the view model's scope. Otherwise it may navigate elsewhere.
 */
package app.comment

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.navigation.navigateTo
import app.ui.helpers.ClickHandler
import course2.CourseDetail
import kotlinx.coroutines.launch

class CommentLikeAction(
    private val analyticsTracker: AnalyticsTracker,
    private val course: CourseDetail,
    private val viewModel: CourseViewModel,
    private val navController: ClickHandler,
    private val isLoggedIn: MutableState<Boolean>
) : (String, Boolean, Int) -> Unit {

    override fun invoke(id: String, liked: Boolean, position: Int) {
        // Login is read from the MutableState at tap time, so a later sign-in applies on the next
        // tap.
        if (isLoggedIn.value) {
            analyticsTracker.sendCourseQAEvent(position, id, course, liked)
            viewModel.viewModelScope.launch(block = commentVoteRequest(liked, viewModel, id))
        } else {
            val destination = navController.currentDestination
            // A signed-out tap navigates only from this one destination. It does nothing when the
            // current destination is null or different.
            if (destination != null && destination.id == 2131362547) {
                navigateTo(2131362484, navController)
            }
        }
    }
}

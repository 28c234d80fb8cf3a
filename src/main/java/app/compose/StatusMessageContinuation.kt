/*
 * Maps an explore state to a snackbar message and suspends until that snackbar is dismissed or
 * acted on. Only the ordered state offers an action, and that action navigates to the purchase
 * destination through the fragment's nav controller.
 */
package app.compose

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.fragment.app.Fragment
import com.belvalia.belvalia.R
import app.course.ui.CourseUiHelpers
import app.explore.ApiFailed
import app.explore.ExploreState
import app.util.compose.AppHelpers

internal suspend fun showStatusMessage(
    state: ExploreState,
    snackbarHost: SnackbarHostState,
    fragment: Fragment,
) {
    when (state) {
        ExploreState.Ordered -> {
            val message = fragment.getString(2132018628)
            val actionLabel = fragment.getString(2132018629)
            // showSnackbar suspends until the user dismisses the snackbar or taps the action, so
            // navigation happens only after a tap.
            when (snackbarHost.showSnackbar(message, actionLabel)) {
                SnackbarResult.Dismissed -> Unit
                SnackbarResult.ActionPerformed ->
                    AppHelpers.navigate(R.id.purchaseAct, CourseUiHelpers.findNavController(fragment))
            }
        }
        ExploreState.Enrolled -> {
            val message = fragment.getString(2132018641)
            // Without an action label, the result is ignored and the call simply waits for
            // dismissal.
            snackbarHost.showSnackbar(message)
        }
        is ApiFailed -> {
            val message = fragment.getString(2132017399)
            snackbarHost.showSnackbar(message)
        }
        // The idle state shows nothing and returns immediately.
        ExploreState.Idle -> Unit
    }
}

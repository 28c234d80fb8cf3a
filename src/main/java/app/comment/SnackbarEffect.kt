/*
 * Shows one snackbar message for a finished action, then resets the view model's uiState to Idle.
 */
package app.comment

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SnackbarEffect(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val screenState: CommentDetailViewModel,
    private val actionState: MutableState<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val action = actionState.value as ActionStatus
        // Idle has no message and leaves uiState untouched.
        if (action == RouteVariantTwo.Idle) return

        if (action == RouteVariantTwo.Failure) {
            // showSnackbar suspends until the message is dismissed or times out, so the reset
            // below waits for it. If the effect is cancelled first, the reset is skipped.
            scaffoldState.snackbarHostState.showSnackbar(context.getString(2132018493))
        } else if (action == RouteVariantTwo.Success) {
            scaffoldState.snackbarHostState.showSnackbar(context.getString(2132018494))
        }

        screenState.uiState.value = RouteVariantTwo.Idle
    }
}

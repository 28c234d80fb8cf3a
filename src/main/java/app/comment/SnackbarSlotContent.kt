/*
 * Chooses the snackbar style for one SnackbarData from a shared status holder. kind picks how the
 * holder's value is read, and a Failure or Success value selects the error or success look.
 */
package app.comment

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose2.ColorAnimationSpecB
import app.compose2.ContentState
import app.ui.snackbar.ViewStateRenderer

class SnackbarSlotContent(
    private val state: MutableState<*>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(
        snackbarData: SnackbarData,
    ) {
        when (kind) {
            0 -> {
                // Kind 0 expects an ActionStatus in state. Idle or any other status draws nothing,
                // so the host shows an empty slot.
                val status = state.value as ActionStatus
                when (status) {
                    RouteVariantTwo.Failure -> ViewStateRenderer.ErrorSnackbar(
                        snackbarData,
                        null,
                    )

                    RouteVariantTwo.Success -> ViewStateRenderer.SuccessSnackbar(
                        snackbarData,
                        null,
                    )

                    else -> {}
                }
            }

            else -> {
                // Any other kind reads a ContentState and compares it with ColorAnimationSpecB's
                // Failure and Success. Other values draw nothing, and a holder of another type
                // throws ClassCastException.
                val cs = state.value as ContentState
                if (cs == ColorAnimationSpecB.Failure) {
                    ViewStateRenderer.ErrorSnackbar(
                        snackbarData,
                        null,
                    )
                } else if (cs == ColorAnimationSpecB.Success) {
                    ViewStateRenderer.SuccessSnackbar(
                        snackbarData,
                        null,
                    )
                }
            }
        }
    }
}

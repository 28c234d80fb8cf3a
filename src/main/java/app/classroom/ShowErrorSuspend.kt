/*
 * Coroutine body that reacts to loadState. It does nothing when the state is already IDLE. When
 * the state is ERROR it shows a snackbar with a string resource. In every non-IDLE case it then
 * sets Gate's loadStateFlow to IDLE.
 */
package app.classroom

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ShowErrorSuspend(
    val snackbarResources: ScaffoldState,
    val context: Context,
    val state: Gate,
    val loadState: MutableState<LoadState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loadedState: Base = Base.IDLE
        if (this@ShowErrorSuspend.loadState.value == loadedState) {
            return
        }
        if (this@ShowErrorSuspend.loadState.value == Base.ERROR) {
            val snackbarHostState = this@ShowErrorSuspend.snackbarResources.snackbarHostState
            val string: String = this@ShowErrorSuspend.context.getString(2132018640)
            snackbarHostState.showSnackbar(string)
        }
        // showSnackbar suspends, so this reset happens only after the snackbar is dismissed or
        // times out.
        this.state.loadStateFlow.value = loadedState
    }
}

/*
 * Bridges LiveData into Compose state and provides a TextButton whose null style arguments fall
 * back to MaterialTheme and ButtonDefaults values. collectAsLifecycleStateWith does the observing;
 * collectAsLifecycleState only picks its starting value.
 */
package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Helpers that the app's composables share. */
object UiHelpers {
    /** The value of a LiveData as Compose state, observed while the lifecycle owner is started. */
    @JvmStatic
    @Composable
    fun <T> collectAsLifecycleStateWith(liveData: LiveData<T>, initial: T): MutableState<T> {
        val owner = LocalLifecycleOwner.current
        // The key is the LiveData alone, so a new owner keeps the same state object, while a new
        // LiveData starts a fresh one seeded from its current value or from initial.
        val state = remember(liveData) {
            @Suppress("UNCHECKED_CAST")
            mutableStateOf(if (liveData.isInitialized) liveData.value as T else initial)
        }
        // The effect runs again when the LiveData or the owner changes, and the old onDispose runs
        // first, so two observers never write the same state. LiveData delivers only while the
        // owner is at least started.
        DisposableEffect(liveData, owner) {
            // Each emission sets the state, including the latest value replayed when the owner
            // becomes active.
            val observer = Observer<T> { state.value = it }
            liveData.observe(owner, observer)
            onDispose { liveData.removeObserver(observer) }
        }
        // Writes to the returned state stay local, and the next LiveData emission overwrites them.
        return state
    }

    /** The value of a LiveData as Compose state, null until it has one. */
    @JvmStatic
    @Composable
    fun <T> collectAsLifecycleState(liveData: LiveData<T>): MutableState<T?> =
        @Suppress("UNCHECKED_CAST") collectAsLifecycleStateWith(liveData as LiveData<T?>, liveData.value)

    /**
     * A text button of the app's theme whose label is [topAppBarActionsLambda]; the dialogs and
     * sections pass only the click and the label (from Java, nulls for the rest).
     */
    @JvmStatic
    @Composable
    fun DefaultContentWithTheme(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape? = null,
        border: BorderStroke? = null,
        colors: ButtonColors? = null,
        contentPadding: PaddingValues? = null,
        topAppBarActionsLambda: @Composable RowScope.() -> Unit,
    ) = TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape ?: MaterialTheme.shapes.small,
        border = border,
        colors = colors ?: ButtonDefaults.textButtonColors(),
        contentPadding = contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        content = topAppBarActionsLambda,
    )
}

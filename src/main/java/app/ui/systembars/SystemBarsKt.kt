/*
 * Finds the Android window that hosts the current composition and wraps it, with its view, in a
 * remembered WindowHolder. The shared scrim color and its blend function are defined here as well.
 */
package app.ui.systembars

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

/**
 * Black at 0.3 alpha; scrimBlender composites it over a bar color to darken it.
 */
val scrimColor: Color = Color(0.0f, 0.0f, 0.0f, 0.3f)
val scrimBlender: (Color) -> Color = ScrimBlendLambda.INSTANCE

@Composable
fun rememberWindowHolder(): WindowHolder {
    // A dialog's own window wins; otherwise walk the context chain up to the activity
    val window = (LocalView.current.parent as? DialogWindowProvider)?.window ?: run {
        var context: Context = LocalView.current.context
        var found: Window? = null
        while (true) {
            // An activity ends the walk, yielding its window.
            if (context is Activity) {
                found = context.window
            } else if (context is ContextWrapper) {
                context = context.baseContext
                continue
            }
            // A context that is neither an activity nor a wrapper stops the walk with found still
            // null, so the holder receives a null window.
            break
        }
        found
    }
    val view = LocalView.current
    // The holder is rebuilt only when the view or the found window changes.
    return remember(view, window) { WindowHolder(view, window) }
}

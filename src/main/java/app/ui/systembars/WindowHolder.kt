/*
 * Pairs a view with its optional window; the insetsController field is built from both only when a
 * window exists, and is otherwise null.
 */
package app.ui.systembars

import android.view.View
import android.view.Window

class WindowHolder(
    val view: View,
    val window: Window?,
) : SystemBarsController {
    val insetsController: i7.h_2? = if (window != null) i7.h_2(view, window) else null
}

/*
 * Holds a View together with a set of window layout parameters.
 */
package app.webview.debug

import android.view.View
import android.view.WindowManager

internal class ViewWithLayoutParams(
    val view: View,
    val layoutParams: WindowManager.LayoutParams,
)

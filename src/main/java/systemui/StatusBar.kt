package systemui

import android.app.Activity
import androidx.core.view.WindowCompat

/** Dark status-bar icons over a light status bar, or light ones when [light] is false. */
fun setToLightStatusBar(activity: Activity, light: Boolean) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
}

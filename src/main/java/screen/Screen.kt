package screen

import android.content.Context
import android.content.res.Configuration

/** Whether the screen is in landscape now. */
fun Context.isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

package viewutils

import android.view.View
import app.compose.util2.AppHelpers

/** Shows the view when visible, else takes it out of the layout. */
fun View.setVisibleOrGone(visible: Boolean) = AppHelpers.setVisibleOrGone(this, visible)

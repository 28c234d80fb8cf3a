package snackbar

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A Snackbar with the app's look: made on a view, tinted, then styled and shown. */
class SnackbarBuilder private constructor(private val snackbar: Snackbar) {
    val context: Context get() = snackbar.context

    fun setBackgroundTint(color: Int) = apply { snackbar.setBackgroundTint(color) }

    fun setActionTextColor(color: Int) = apply { snackbar.setActionTextColor(color) }

    /** The app's snackbars keep their text on up to two lines. */
    fun applyStyle() = apply { snackbar.setTextMaxLines(2) }

    fun show() = snackbar.show()

    companion object {
        /** duration as Snackbar's: -1 short, 0 long, -2 until dismissed. */
        fun make(view: View, message: String, duration: Int) = SnackbarBuilder(Snackbar.make(view, message, duration))
    }
}

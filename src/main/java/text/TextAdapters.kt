package text

import android.widget.TextView

object TextAdapters {
    /** Sets the text only when it differs, so watchers and the selection are left alone otherwise. */
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        val oldText = view.text
        if (text !== oldText && (text != null || oldText.isNotEmpty()) && text != oldText?.toString()) {
            view.text = text
        }
    }
}

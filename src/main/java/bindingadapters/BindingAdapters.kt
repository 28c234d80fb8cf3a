package bindingadapters

import android.widget.TextView
import text.TextAdapters

/** Sets the text only when it differs (the data-binding text adapter). */
fun TextView.setTextIfChanged(text: String?) = TextAdapters.setText(this, text)

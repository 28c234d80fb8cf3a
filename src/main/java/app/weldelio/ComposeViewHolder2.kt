/*
 * Wraps a ComposeView as an ItemViewHolder and keeps a typed reference to it for setting content.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class ComposeViewHolder2(val composeView: ComposeView) : ItemViewHolder(composeView)

/*
 * Wraps a ComposeView as a list-item holder, and ContentAdapter binds into it.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class ComposeViewHolder5(val composeView: ComposeView) : ItemViewHolder(composeView)

/*
 * Wraps a ComposeView as a list item holder and exposes it, so adapters can set its Compose
 * content when binding.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class ComposeViewHolder(
  val composeView: ComposeView
) : ItemViewHolder(composeView)

/*
 * Holds a ComposeView so adapters can set Compose content per item.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class ComposeViewHolder6(
    internal val composeView: ComposeView
) : ItemViewHolder(composeView)

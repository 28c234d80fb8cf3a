/*
 * Pairs a ComposeView with the PlaylistViewModel; ItemListAdapter creates this holder and sets its
 * content.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class ViewModelComposeViewHolder(
    val composeView: ComposeView,
    val viewModel: PlaylistViewModel
) : ItemViewHolder(composeView)

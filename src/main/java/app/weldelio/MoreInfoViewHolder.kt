/*
 * Holds a ComposeView row together with the callback used for its more-info action.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import app.common2.ItemViewHolder

class MoreInfoViewHolder(
    val view: ComposeView,
    val onClickMoreInfo: CourseCallback
) : ItemViewHolder(view)

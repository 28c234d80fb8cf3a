/*
 * Sets its Compose content once in init, so later binds never refresh it, and WeldeLioContent
 * receives onClickSection as selectSection.
 */
package app.weldelio

import app.common2.ItemViewHolder
import com.belvalia.belvalia.databinding.ComposeViewBinding

class SectionViewHolder(binding: ComposeViewBinding, val onClickSection: (position: Int) -> Unit) :
    ItemViewHolder(binding.composeView) {
    init {
        binding.composeView.setContent {
            WeldeLioContent(selectSection = onClickSection)
        }
    }
}

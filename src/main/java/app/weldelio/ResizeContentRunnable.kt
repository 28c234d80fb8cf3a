package app.weldelio

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.weldelio.ContentBlockAdapter.ContentBlockHolder

// Applies the reported content height to the web view and toggles the read-more group
internal class ResizeContentRunnable(
        private val holder: ContentBlockHolder,
        private val isExpanded: Boolean,
        private val height: Float
    ) : Runnable {
        override fun run() {
            holder.binding.wvDescription.updateLayoutParams {
                // The float height is truncated toward zero, e.g. 412.7 becomes 412.
                this.height = this@ResizeContentRunnable.height.toInt()
            }
            // The group is shown only when isExpanded is true; contentOnChange always passes
            // false.
            holder.binding.groupReadMore.isVisible = isExpanded
        }
    }

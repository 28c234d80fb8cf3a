/*
 * Holds one lazy-list item composable that shows a LoadingIndicator with argument 0L.
 */
package announcement

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.LoadingIndicator

object ItemPlaceholder {
    val content: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator(0L)
    }
}

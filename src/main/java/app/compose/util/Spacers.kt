/*
 * Draws a full-width Material 3 HorizontalDivider. It takes no modifier, so callers cannot change
 * its width or colour.
 */
package app.compose.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The divider between rows of an information page. */
object Spacers {
    @Composable
    fun spacer() {
        HorizontalDivider(Modifier.fillMaxWidth())
    }
}

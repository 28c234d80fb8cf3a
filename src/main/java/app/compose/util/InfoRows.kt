/*
 * Draws information rows as a small label-style title above its value, with 16 dp at the sides and
 * 12 dp above and below.
 */
package app.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Rows of an information page: a title over its value. */
object InfoRows {
    @Composable
    fun Subtitle(title: String, value: String) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** A row that acts on a click. */
    @Composable
    fun Label(title: String, value: String, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded row takes the tap, not just the
        // text. The value here uses bodyMedium, where Subtitle uses bodyLarge.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

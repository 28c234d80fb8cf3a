/*
 * Fills a dropdown menu column with one full-width entry per item, titled by the caller's
 * provider. Picking an entry closes the menu through the shared expanded state, stores the shown
 * title as the selected text, and then notifies the caller.
 */
package app.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun <T> ColumnScope.CourseMenuContent(
    menuItems: List<T>,
    titleProvider: @Composable (T) -> String,
    onSelectionChanged: (T) -> Unit,
    coursesMenuExpanded: MutableState<Boolean>,
    selectedText: MutableState<String>,
) {
    menuItems.forEach { item ->
        val title = titleProvider(item)
        DropdownMenuItem(
            onClick = {
                coursesMenuExpanded.value = false
                selectedText.value = title
                onSelectionChanged(item)
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = title)
        }
    }
}

/*
 * Composes one lazy-list row by index. Kind 0 draws the item as an annotated-string search row
 * with the course icon, and other kinds draw it as an autocomplete product row. The list holds
 * mixed types, so the item's type must match kind or the cast throws.
 */
package app.search.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct

class SearchItemsContent(
    private val items: ArrayList<Any>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        if (kind == 0) {
            SearchListRow(
                modifier = Modifier.fillMaxWidth(),
                item = items[index] as AnnotatedString,
                R.drawable.icon_search_course,
                onClick = onItemClick,
            )
            // A 4 dp spacer follows every row except the last. With 3 items, indexes 0 and 1 each
            // get one.
            if (index < items.size - 1) {
                Spacer(Modifier.size(4.dp))
            }
        } else {
            SearchProductItem(
                Modifier.fillMaxWidth(),
                items[index] as MyAutocompleteProduct,
                onItemClick,
            )
        }
    }
}

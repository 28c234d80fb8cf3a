/*
 * Composes one history entry in a lazy list by passing the entry and its click callback to
 * SearchEntry, with null as the first argument.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.data.SearchEntryModel

class SearchListItemContent(
    private val item: SearchEntryModel,
    private val onClick: (String) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        SearchEntry(null, item, onClick)
    }
}

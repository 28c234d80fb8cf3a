/*
 * Fills a swipe-refresh box. While refreshing is true, it shows the paged result list with its
 * retry, item and load-more callbacks. When neither refreshing nor loadingMore is true, it shows
 * the filter panel with the empty text and filter labels. When only loadingMore is true, nothing
 * is composed.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.paging.compose.LazyPagingItems

class SearchSwipeRefreshContent(
    private val refreshing: Boolean,
    private val pagingItems: LazyPagingItems<Any>,
    private val extras: Map<String, Any>,
    private val onRetry: (Any) -> Unit,
    private val itemContent: (Any, Boolean) -> Unit,
    private val onLoadMore: (Any) -> Unit,
    private val loadingMore: Boolean,
    private val emptyText: String,
    private val filters: List<String>,
    private val onFilterClick: (String) -> Unit,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Whether the list shows depends on refreshing alone; loadingMore has no effect on it.
        if (refreshing) {
            SearchResultList(
                pagingItems,
                extras,
                onRetry,
                itemContent,
                onLoadMore,
            )
        }

        if (!loadingMore && !refreshing) {
            SearchFilters(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(2131099688)),
                emptyText,
                filters,
                onFilterClick,
            )
        }
    }
}

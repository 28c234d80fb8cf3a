/*
 * Builds a paged lazy list from three pieces. First comes a leading item using
 * TransitionSpecs.fastSpec, then a block whose row count comes from pagingItems.c() with rows
 * drawn by ReviewListItemRenderer. A trailing mediumSpec item follows only when showHeader is true
 * and hasError is false.
 */
package app.search.ui

import H.P_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.c_2
import app.compose2.ReviewListItemRenderer

class SearchResultsPagingContent(
    private val pagingItems: c_2<Any>,
    private val showHeader: Boolean,
    private val hasError: Boolean,
    private val contentTypes: Map<Any, String>,
    private val itemKey: Function1<Any?, Any?>,
    private val itemContent: Function1<Any?, Unit>,
    private val footerContent: Function2<Any?, Any?, Unit>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        P_2.p(
            scope,
            null,
            TransitionSpecs.fastSpec,
            3
        )
        // pagingItems supplies both the row count and the renderer's data, so rows come from the
        // same paged source. contentTypes, itemKey, itemContent and footerContent are passed to
        // the renderer unchanged.
        P_2.r(
            scope,
            pagingItems.c(),
            null,
            m0.a_2(
                ReviewListItemRenderer(
                    pagingItems,
                    contentTypes,
                    itemKey,
                    itemContent,
                    footerContent
                ),
                2041556926,
                true
            ),
            6
        )
        // With hasError true the trailing item is left out even when showHeader is set.
        if (showHeader && !hasError) {
            P_2.p(
                scope,
                null,
                TransitionSpecs.mediumSpec,
                3
            )
        }
    }
}

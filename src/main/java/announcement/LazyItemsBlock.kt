/*
 * Fills a lazy list scope with one item per paging entry, drawn through a LazyItemRenderer around
 * itemContent. It adds the footer only when addFooter is true and listEmpty is false.
 */
package announcement

import androidx.paging.compose.LazyPagingItems
import app.classroom.LazyItemRenderer

class LazyItemsBlock(
    val pagingItems: LazyPagingItems<*>,
    val itemContent: (Any?) -> Unit,
    val addFooter: Boolean,
    val listEmpty: Boolean
) : Function1<I.u_2, Unit> {

    override fun invoke(lazyListScope: I.u_2) = lazyListScope.run {
        H.P_2.r(this, pagingItems.itemCount, null, m0.a_2(itemContent.provide(), 1054833694, true), 6)
        if (addFooter && !listEmpty) {
            H.P_2.p(this, null, AnnouncementComposables.footer, 3)
        }
    }

    private fun ((Any?) -> Unit).provide(): LazyItemRenderer = LazyItemRenderer(2, pagingItems, this)
}

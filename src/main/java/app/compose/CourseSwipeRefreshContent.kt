/*
 * Builds the body of a column as a lazy vertical grid of paged courses on a white background. The
 * constructor collects a column count, the paging items, sixteen MutableState holders, a callback,
 * a coroutine scope and layout values. invoke forwards almost all of them into a CourseGridContent
 * that supplies the grid's items. That content object is remembered on every forwarded value, so
 * it is rebuilt only when one of them changes, not on each recomposition. Grid scroll state comes
 * from one of two sources, depending on whether the paged list is empty.
 */
package app.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Density
import androidx.paging.compose.LazyPagingItems
import app.composables.LargeCourseCardProps
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class CourseSwipeRefreshContent(
    private val pageIndex: Int,
    private val pagingItems: LazyPagingItems<LargeCourseCardProps>,
    private val listState: MutableState<Any?>,
    private val contentState1: MutableState<Any?>,
    private val context: Context,
    private val contentState2: MutableState<Any?>,
    private val viewModel: ExploreViewModel,
    private val onRefresh: (WeldeLioActionV3) -> Unit,
    private val contentState3: MutableState<Any?>,
    private val coroutineScope: CoroutineScope,
    private val contentState4: MutableState<Any?>,
    private val contentState5: MutableState<Any?>,
    private val contentState6: MutableState<Any?>,
    private val contentState7: MutableState<Any?>,
    private val contentState8: MutableState<Any?>,
    private val contentState9: MutableState<Any?>,
    private val contentState10: MutableState<Any?>,
    private val contentState11: MutableState<Any?>,
    private val contentState12: MutableState<Any?>,
    private val contentState13: MutableState<Any?>,
    private val contentState14: MutableState<Any?>,
    private val contentState15: MutableState<Any?>,
    private val alternateRows: Boolean,
    private val density: Density,
    private val offsetState: MutableFloatState,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(swipe: ColumnScope) {
        val background = Modifier.fillMaxSize().background(Color.White, RectangleShape)
        // pageIndex is used as the fixed column count, which GridCells.Fixed requires to be
        // positive.
        val firstPageItem = GridCells.Fixed(pageIndex)
        // While the paged list is empty a separate grid state is remembered per list instance.
        val state =
            if (pagingItems.itemCount == 0) {
                // Keying on pagingItems gives a fresh state at the top whenever a different paging
                // instance arrives while the list is empty. Unlike rememberLazyGridState, this
                // state is not saved across activity recreation.
                remember(pagingItems) { LazyGridState(0, 0) }
            } else {
                // Once items exist, the saveable state is used instead. Going from empty to
                // non-empty switches between the two states, so any scroll held by the empty-list
                // state is dropped.
                rememberLazyGridState()
            }
        // pageIndex is not a key because CourseGridContent does not receive it. Any new value
        // passed to CourseGridContent must also be added to these keys, or the grid keeps the old
        // value.
        val content =
            remember(
                listState,
                contentState1,
                context,
                contentState2,
                viewModel,
                onRefresh,
                contentState3,
                coroutineScope,
                contentState4,
                contentState5,
                contentState6,
                contentState7,
                contentState8,
                contentState9,
                contentState10,
                contentState11,
                contentState12,
                contentState13,
                contentState14,
                contentState15,
                pagingItems,
                alternateRows,
                density,
                offsetState,
            ) {
                // Arguments are positional, and sixteen of them share the type MutableState<Any?>,
                // so reordering them still compiles but hands the wrong holder to each parameter.
                // The order here differs from the constructor's and must follow
                // CourseGridContent's parameter list.
                CourseGridContent(
                    contentState4,
                    contentState6,
                    contentState7,
                    contentState11,
                    contentState12,
                    contentState13,
                    contentState14,
                    contentState15,
                    pagingItems,
                    listState,
                    contentState1,
                    context,
                    contentState2,
                    viewModel,
                    onRefresh,
                    contentState3,
                    coroutineScope,
                    contentState5,
                    contentState8,
                    contentState9,
                    contentState10,
                    alternateRows,
                    density,
                    offsetState,
                )
            }
        // Columns, modifier and state are passed by position in LazyVerticalGrid's order. Content
        // is passed by name because the parameters between state and content keep their defaults.
        LazyVerticalGrid(
            firstPageItem,
            background,
            state,
            content = content,
        )
    }
}

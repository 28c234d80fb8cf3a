/*
 * Composable content for a refresh container. It draws a LazyColumn filled by CourseScreenLambda
 * branch 0 and overlays a refresh hint when not refreshing and showHint is set. The list lambda is
 * remembered against the paging items, parser, expanded ids, retry callback and load states, so it
 * is rebuilt only when one of these changes. When more can be loaded, the refresh state is
 * NotLoading and the list has items, onSwipe is called with the current time.
 */
package app.navigation

import android.support.v4.media.CommonUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.compose.util2.AppHelpers
import app.text.render.TextParser
import refresh.ContentHolder
import java.time.ZonedDateTime

class SwipeRefreshContent(
    private val pagingItems: LazyPagingItems<*>,
    private val sourceKey: TextParser,
    private val expandedIds: Set<*>,
    private val onRetry: (Any?) -> Unit,
    private val course: CombinedLoadStates,
    private val refreshing: Boolean,
    private val showHint: Boolean,
    private val canLoadMore: Boolean,
    private val onClick: () -> Unit,
    private val onSwipe: suspend (ZonedDateTime) -> Unit,
) : @Composable (ContentHolder) -> Unit {

    @Composable
    override fun invoke(scope: ContentHolder) {
        val fillModifier = Modifier.fillMaxSize()
        val backgroundModifier = fillModifier.background(y0.w_2.i, RectangleShape)
        val items = pagingItems
        val listState = AppHelpers.rememberItemsState(items)
        val content = remember(items, sourceKey, expandedIds, onRetry, course) {
            // The argument order matches the casts in branch 0: paging items, load states, parser,
            // expanded ids, retry callback.
            CourseScreenLambda(items, course, sourceKey, expandedIds, onRetry, 0)
        }
        LazyColumn(modifier = backgroundModifier, state = listState, content = content)
        if (!refreshing && showHint) {
            CommonUtils.RefreshHint(onClick, fillModifier, canLoadMore)
        }
        if (canLoadMore && course.refresh is LoadState.NotLoading && items.itemCount != 0) {
            // With a Unit key, the effect runs once while the condition keeps holding and is not
            // restarted on recomposition. If the condition turns false, the effect leaves
            // composition and is cancelled, and it launches again once the condition is true.
            LaunchedEffect(Unit) {
                val time = ZonedDateTime.now()
                onSwipe(time)
            }
        }
    }
}

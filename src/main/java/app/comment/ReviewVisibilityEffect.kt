/*
 * Refreshes the comment list only when the review section is visible.
 */
package app.comment

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun reviewVisibilityEffect(
    isVisible: MutableState<Boolean>,
    pagingItems: LazyPagingItems<*>,
    viewModel: CourseViewModel
): suspend CoroutineScope.() -> Unit = {
    if (isVisible.value) {
        // When isVisible is false, the effect returns without refreshing. Otherwise
        // refreshComments runs on the main dispatcher.
        withContext(Dispatchers.Main, refreshComments(pagingItems, viewModel))
    }
}

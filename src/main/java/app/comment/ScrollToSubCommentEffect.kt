/*
 * After a 100 ms delay, animates the list to the row of the targeted comment. It reads the view
 * state and target id as they are once the delay ends.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun scrollToSubCommentEffect(
    listState: LazyListState,
    viewState: MutableState<CommentDetailViewState>,
    targetId: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    delay(100L)
    val comment = viewState.value.comment!!
    val id = targetId.value
    // Item 0 is the parent comment; sub-comments follow it.
    var index = 0
    if (comment.id != id) {
        val subComments = comment.subComments
        for (i in subComments.indices) {
            if (subComments[i].id == id) {
                // Adding 1 skips the parent row. The sub-comment at i = 1 scrolls to item 2. An id
                // that is not found leaves index at 0, which scrolls to the parent.
                index = i + 1
                break
            }
        }
    }
    listState.animateScrollToItem(index)
}

/*
 * While editing, copies the text of the targeted comment or sub-comment into the edit state, then
 * starts scrolling to that item.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun loadCommentContentEffect(
    editText: MutableState<String>,
    scope: CoroutineScope,
    isEditing: MutableState<Boolean>,
    viewState: MutableState<CommentDetailViewState>,
    targetId: MutableState<String>,
    listState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    if (isEditing.value) {
        // The view state must hold a comment whenever editing is on; a null comment throws here.
        val comment = viewState.value.comment!!
        val id = targetId.value
        val content = if (comment.id != id) {
            // If the target id matches neither the parent nor any sub-comment, the edit text is
            // cleared to an empty string.
            var found = ""
            for (subComment in comment.subComments) {
                if (subComment.id == id) {
                    found = subComment.content
                    break
                }
            }
            found
        } else {
            comment.content
        }
        editText.value = content
        // The scroll is launched as its own coroutine, so this effect does not wait for its delay
        // and animation.
        scope.launch(block = scrollToSubCommentEffect(listState, viewState, targetId))
    }
}

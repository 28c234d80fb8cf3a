/*
 * Renders one comment thread from CommentViewModel and lets its owner edit a message through
 * CreateCommentViewModel. The thread, question first and then replies, comes from commentWork.
 * editing holds the id of the one message being edited, and the edit text lives in
 * editViewModel.resultLiveData. Two effects tie these together: one reacts to the submit state,
 * and the other fills the field when an edit opens.
 */
package app.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel
import comment.SubmitState

/**
 * A question (or a reply to an announcement) with its replies: the user replies below it, and
 * edits a comment of their own in place (modifyCommentId opens that edit at once). Replying and
 * editing need login; without it the page goes to login.
 */
@Composable
fun CommentDetailContent(
    detailViewModel: CommentViewModel,
    editViewModel: CreateCommentViewModel,
    title: String,
    modifyCommentId: String?,
    onBackCallback: () -> Unit,
    navigateToLogin: () -> Unit,
) {
    val comment by detailViewModel.commentWork.collectAsState()
    val user by detailViewModel.userInfo.observeAsState()
    val submitting by detailViewModel.isSubmitting.collectAsState()
    val editState by editViewModel.submitState.collectAsState()
    // An empty modifyCommentId counts as none, so no edit opens at start.
    var editing by remember { mutableStateOf(modifyCommentId?.ifEmpty { null }) }
    var reply by remember { mutableStateOf("") }
    val edit by editViewModel.resultLiveData.observeAsState("")
    // Runs on each submitState change. SUCCESS closes the edit and reloads the thread so that the
    // saved text shows. LOGIN_REQUIRED goes to login. Other states leave the page as it is.
    LaunchedEffect(editState) {
        when (editState) {
            SubmitState.SUCCESS -> { editing = null; detailViewModel.load() }
            SubmitState.LOGIN_REQUIRED -> navigateToLogin()
            else -> {}
        }
    }
    // Keyed on both values, so the text still fills in when modifyCommentId opens the edit before
    // the thread has loaded. An id that is not in the thread leaves the field unchanged.
    LaunchedEffect(comment, editing) {
        // The edit starts from the comment's current text.
        val id = editing ?: return@LaunchedEffect
        val c = comment ?: return@LaunchedEffect
        (listOf(c) + c.subComments).firstOrNull { it.id == id }?.let { editViewModel.resultLiveData.value = it.content }
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            TextButton(onClick = onBackCallback) { Text(stringResource(R.string.questions_back)) }
            Text(title, Modifier.padding(horizontal = 16.dp))
        }
        // Until the thread loads, only the back button and the title show. Returning here also
        // skips the reply box below.
        val c = comment ?: return@LazyColumn
        val all = listOf(c) + c.subComments
        items(all.size) { index ->
            val item = all[index]
            // Index 0 is the question at 16 dp, and the replies are indented to 32 dp under it.
            Column(Modifier.fillMaxWidth().padding(start = if (index == 0) 16.dp else 32.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)) {
                Text(item.owner.name.orEmpty())
                // Only one message is editable at a time, because editing holds a single id.
                if (editing == item.id) {
                    OutlinedTextField(edit, { editViewModel.resultLiveData.value = it }, Modifier.fillMaxWidth())
                    if (editState == SubmitState.INVALID || editState == SubmitState.FAILED) Text(stringResource(R.string.comment_not_sent))
                    Button(onClick = { editViewModel.submit(detailViewModel.courseId, null, item.id) }) { Text(stringResource(R.string.comment_save)) }
                } else {
                    Text(item.content)
                    // Edit is offered only on the logged-in user's own messages. With no user,
                    // nothing is editable.
                    if (user != null && item.owner.id == user?.id) {
                        TextButton(onClick = { editing = item.id }) { Text(stringResource(R.string.comment_edit)) }
                    }
                }
            }
            if (index == 0) HorizontalDivider()
        }
        item {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                OutlinedTextField(reply, { reply = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.create_comment_hint)) })
                // A false result from reply means login is needed, and the typed text is kept.
                // Otherwise a non-blank text is cleared. The button is disabled while a reply is
                // submitting, so one tap sends once.
                Button(onClick = {
                    if (!detailViewModel.reply(reply)) navigateToLogin() else if (reply.isNotBlank()) reply = ""
                }, enabled = !submitting) { Text(stringResource(R.string.comment_reply)) }
            }
        }
    }
}


/*
 * Draws the ask or reply form around CreateCommentViewModel. The text field reads and writes the
 * view model's resultLiveData. submitState decides whether the error line shows and whether the
 * send button works. The sending itself happens in the caller's postComment.
 */
package app.comment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.questionbeforebuy.CreateCommentViewModel
import comment.SubmitState

/**
 * Asking a question about the course, or replying to an announcement (detailViewModel's
 * announcementId): a title, the text and the button that sends it; an empty text or a failure
 * says it was not sent.
 */
@Composable
fun CreateCommentContent(
    detailViewModel: CreateCommentFragmentArgs,
    viewModel: CreateCommentViewModel,
    postComment: () -> Unit,
    close: () -> Unit,
) {
    val text by viewModel.resultLiveData.observeAsState("")
    val state by viewModel.submitState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        TextButton(onClick = close) { Text(stringResource(R.string.questions_back)) }
        // A null or empty announcementId means a new question; any other value titles the page as
        // a reply.
        Text(stringResource(if (detailViewModel.announcementId.isNullOrEmpty()) R.string.create_comment_title else R.string.create_comment_reply_title))
        OutlinedTextField(text, { viewModel.resultLiveData.value = it }, Modifier.fillMaxWidth().padding(vertical = 8.dp),
            label = { Text(stringResource(R.string.create_comment_hint)) })
        // The not-sent line shows for INVALID and FAILED. It disappears as soon as the state moves
        // on, for example to SUBMITTING.
        if (state == SubmitState.INVALID || state == SubmitState.FAILED) Text(stringResource(R.string.comment_not_sent))
        // Disabled only while SUBMITTING, so repeated taps cannot send the same text twice during
        // one request.
        Button(onClick = postComment, enabled = state != SubmitState.SUBMITTING) { Text(stringResource(R.string.create_comment_confirm)) }
    }
}

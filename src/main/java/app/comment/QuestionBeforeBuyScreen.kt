/*
 * Lists the course's questions from CourseViewModel's paged uiState, under a header row holding
 * back, the title and ask. Every action that needs an account checks login first. ask is called
 * only when isLoggedIn holds, and a false result from toggleLike is taken as a request to log in.
 * The caller learns whether the loaded list is empty through onListEmpty and onListNonEmpty.
 */
package app.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.CommentResponse

/**
 * The course's questions before buying, a page at a time, each with its replies and its likes;
 * a question opens its page (openQuestion) and ask opens the asking page; liking or asking
 * without login goes to login.
 */
@Composable
fun QuestionBeforeBuyContent(
    viewModel: CourseViewModel,
    backPressed: () -> Unit,
    navigateToLogin: () -> Unit,
    onListEmpty: () -> Unit,
    onListNonEmpty: () -> Unit,
    openQuestion: (CommentResponse) -> Unit = {},
    ask: () -> Unit = {},
) {
    val items = viewModel.uiState.collectAsLazyPagingItems()
    // Refresh counts as finished only when it is NotLoading. During loading or after an Error
    // refresh, loaded stays false, so neither callback nor the empty text fires.
    val loaded = items.loadState.refresh is LoadState.NotLoading
    // Fires again whenever the count changes after loading. For example, 0 items calls
    // onListEmpty, and a refresh that brings 5 calls onListNonEmpty.
    LaunchedEffect(loaded, items.itemCount) {
        if (loaded) if (items.itemCount == 0) onListEmpty() else onListNonEmpty()
    }
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                TextButton(onClick = backPressed) { Text(stringResource(R.string.questions_back)) }
                Text(stringResource(R.string.weldelio_questions), Modifier.padding(12.dp))
                TextButton(onClick = { if (viewModel.isLoggedIn) ask() else navigateToLogin() }) { Text(stringResource(R.string.questions_ask)) }
            }
        }
        items(count = items.itemCount) { index ->
            val comment = items[index] ?: return@items
            Column(Modifier.fillMaxWidth().clickable { openQuestion(comment) }.padding(16.dp)) {
                Text(comment.content)
                for (reply in comment.subComments) Text("↳ " + reply.content, Modifier.padding(start = 16.dp))
                TextButton(onClick = { if (!viewModel.toggleLike(comment)) navigateToLogin() }) {
                    Text(stringResource(if (comment.liked) R.string.questions_unlike else R.string.questions_like, comment.likeCount))
                }
            }
            HorizontalDivider()
        }
        // The empty text waits for a finished refresh, so it never shows while the first page is
        // loading.
        if (loaded && items.itemCount == 0) {
            item { Text(stringResource(R.string.questions_empty), Modifier.padding(16.dp)) }
        }
    }
}

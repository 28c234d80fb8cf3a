/*
 * Renders review content inside a block that receives padding. It observes the view model's
 * keyword and loading LiveData, hands those states, the comment, sort and paging states, and the
 * fragment to a list builder, and shows the result in a LazyColumn that uses the given scroll
 * state.
 */
package app.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.classroom.ListContentLambda
import com.belvalia.belvalia.ui.review.ReviewFragment

internal class ReviewContentLambda(
    private val fragment: ReviewFragment,
    private val listState: LazyListState,
    private val commentsState: State<*>,
    private val sortByState: State<*>,
    private val pagingComments: LazyPagingItems<*>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(contentPadding: PaddingValues) {
        // Until each LiveData emits, the keyword reads as an empty string and loading reads as
        // false.
        val keyword = fragment.viewModel.keyword.observeAsState("")
        val isLoading = fragment.viewModel.isLoading.observeAsState(false)
        val modifier = Modifier.padding(contentPadding)
        // The keys include the State holders, not their current values, so a new keyword or
        // loading value alone does not make remember create a new builder.
        val listContent = remember(fragment, commentsState, sortByState, pagingComments, keyword, isLoading) {
            ListContentLambda(pagingComments, fragment, commentsState, sortByState, isLoading, keyword, 4)
        }
        LazyColumn(
            modifier = modifier,
            state = listState,
            content = listContent,
        )
    }
}

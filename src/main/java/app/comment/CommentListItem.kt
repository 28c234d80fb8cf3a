/*
 * Builds an indexed item body that draws one comment from a list. It uses the same highlight
 * background as the top-level comment item, with its card indented further.
 */
package app.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.ui.screens2.CommentCard
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import course2.CourseDetail

/**
 * index is used directly on comments, so the caller's item count must not exceed comments.size, or
 * the lookup throws. Only the comment whose id equals highlightedId gets the alternate background.
 */
fun commentListItem(
    comments: List<CommentResponse>,
    highlightedId: String,
    course: CourseDetail,
    viewerId: String,
    onLike: (String, Boolean, Int) -> Unit,
    onCommentClick: (CommentResponse) -> Unit,
    onOptionsClick: (CommentResponse) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val response = comments[index]
    Box(
        Modifier.background(
            colorResource(if (response.id == highlightedId) 2131099733 else 2131099692),
            RectangleShape
        )
    ) {
        // A 48 dp start padding, against 16 dp in commentItemContent, indents these cards. The
        // third flag is true here, while the top-level version passes false.
        CommentCard(
            Modifier.padding(start = 48.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
            course.owner?.id ?: "",
            response,
            viewerId,
            true,
            true,
            true,
            onLike,
            { onCommentClick(response) },
            onOptionsClick
        )
    }
}

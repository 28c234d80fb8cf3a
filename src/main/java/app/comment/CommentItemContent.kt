/*
 * Builds two lazy-list item bodies as lambdas for the caller to place in a LazyColumn.
 * commentItemContent draws one top-level comment in a CommentCard. Its background color resource
 * changes when the comment's id equals highlightedId, and it adds a gap below when the comment has
 * sub-comments. writingReviewInputs lays out four input fields and then a clickable notice. Each
 * field is bound to one answer state and writes back through a ReviewStateSetter tagged with a
 * slot number from 1 to 4. Link clicks on the notice go through slot 5.
 */
package app.comment

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.ReportReviewViewModel
import app.compose2.ReviewStateSetter
import app.core2.UiUtils
import theme.reviewNoticeStyle
import app.ui.screens2.CommentCard
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.ui.review.WritingReviewFragment
import course2.CourseDetail

/**
 * The lambda captures its arguments. onLike goes to the card unchanged, while the card click is
 * wrapped so it always reports this response. A course with no owner passes an empty owner id.
 */
fun commentItemContent(
    response: CommentResponse,
    highlightedId: String,
    course: CourseDetail,
    viewerId: String,
    onLike: (String, Boolean, Int) -> Unit,
    onCommentClick: (CommentResponse) -> Unit,
    onOptionsClick: (CommentResponse) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Box(
        Modifier.background(
            colorResource(if (response.id == highlightedId) 2131099733 else 2131099692),
            RectangleShape
        )
    ) {
        // This card uses 16 dp horizontal padding. Of its three literal flags, only the third
        // differs from commentListItem, which passes true there.
        CommentCard(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            course.owner?.id ?: "",
            response,
            viewerId,
            true,
            true,
            false,
            onLike,
            { onCommentClick(response) },
            onOptionsClick
        )
    }
    if (response.subComments.isNotEmpty()) {
        // The gap appears only when subComments is non-empty, so a comment with no replies has no
        // trailing space.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Each field reads its answer's value during composition, so it recomposes when that MutableState
 * changes. Edits go to a ReviewStateSetter built from viewModel and a slot number, so slots 1 to 4
 * must stay paired with the first to fourth answers in order. The notice text is turned into
 * linked text in one color resource. The same annotated text is handed to linkClickHandler so that
 * clicks can be matched to its links.
 */
fun writingReviewInputs(
    fragment: WritingReviewFragment,
    viewModel: ReportReviewViewModel,
    context: Context,
    firstAnswer: MutableState<String>,
    secondAnswer: MutableState<String>,
    thirdAnswer: MutableState<String>,
    fourthAnswer: MutableState<String>
): @Composable LazyItemScope.() -> Unit = {
    fragment.InputField(
        stringResource(2132018658),
        stringResource(2132018659),
        firstAnswer.value,
        ReviewStateSetter(viewModel, 1),
        null
    )
    Spacer(Modifier.height(8.dp))
    fragment.InputField(
        stringResource(2132018654),
        stringResource(2132018655),
        secondAnswer.value,
        ReviewStateSetter(viewModel, 2),
        null
    )
    Spacer(Modifier.height(8.dp))
    fragment.InputField(
        stringResource(2132018662),
        stringResource(2132018663),
        thirdAnswer.value,
        ReviewStateSetter(viewModel, 3),
        null
    )
    Spacer(Modifier.height(8.dp))
    fragment.InputField(
        stringResource(2132018660),
        stringResource(2132018661),
        fourthAnswer.value,
        ReviewStateSetter(viewModel, 4),
        null
    )
    Spacer(Modifier.height(20.dp))
    val notice = UiUtils.toLinkedText(UiUtils.getText(context, 2132018657), colorResource(2131100621))
    ClickableText(
        text = notice,
        style = reviewNoticeStyle(MaterialTheme.typography),
        onClick = UiUtils.linkClickHandler(notice, ReviewStateSetter(viewModel, 5))
    )
    Spacer(Modifier.height(24.dp))
}

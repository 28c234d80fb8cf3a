package app.classroom

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import com.belvalia.belvalia.ui.review.ReviewFragment
import app.api.SortOrder
import app.zentenia.SortTypeLoader
import app.comment.CommentViewModel
import app.comment.CommentDetailViewState
import app.comment.EditCommentRunner
import app.comment.PostCommentRunner
import app.comment.ReviewKeyFactory
import app.analytics2.AnalyticsTracker
import app.analytics2.CourseEvent
import app.analytics2.CourseLocationAction
import app.compose2.ReviewListItemRenderer
import app.compose2.ReviewTransitionSpecs
import app.coursetracking.CourseTrackingProperties
import app.navigation3.UrlOpener
import app.review.ReviewListHeader
import app.screenstate.ScreenDialogState
import app.ui.screens2.ColorSchemeTokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One-argument lambda shared by several screens; [switchId] selects which body runs.
 */
class ListContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val switchId: Int,
) : Function1<Any?, Any?> {

    /**
     * Copies the six captured slots into locals once, then branches on switchId. Each branch casts
     * p1 and the slots to the types that branch expects, so a slot holding the wrong type fails
     * with a ClassCastException at its cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val fourthValue = fourth
        val thirdValue = third
        val secondValue = second
        val firstValue = first
        val sixthValue = sixth
        val fifthValue = fifth

        // Values 0 to 4 each pick a body. Any other value, including a negative one, falls through
        // to the else branch instead of failing.
        when (switchId) {
            // Adds one lazy row per element of the list in first. LectureItemsLambda gets the list
            // and the five callbacks from second through sixth, and draws the row for each index
            // it is given.
            0 -> {
                val scope = p1 as LazyListScope
                val list = firstValue as List<*>
                val size = list.size
                val fifthCallback = fifthValue as Function1<Any?, Any?>
                val sixthCallback = sixthValue as Function1<Any?, Any?>
                val secondCallback = secondValue as Function1<Any?, Any?>
                val thirdCallback = thirdValue as Function1<Any?, Any?>
                val fourthCallback = fourthValue as Function1<Any?, Any?>
                val itemContent = LectureItemsLambda(
                    list,
                    secondCallback,
                    thirdCallback,
                    fourthCallback,
                    fifthCallback,
                    sixthCallback,
                )
                // The key is null, so rows are identified by position. Inserting into or removing
                // from the list moves remembered row state onto whichever element now sits at that
                // index.
                scope.items(
                    size,
                    null,
                    itemContent = composableLambdaInstance(1113079417, true, itemContent)
                        as (@Composable LazyItemScope.(Int) -> Unit),
                )
                return unit
            }
            // Handles a sort choice. SortTypeLoader is launched on the scope in first, on the main
            // dispatcher, only when the chosen SortOrder differs from the value held in second. If
            // second already holds order A and A is picked again, nothing runs.
            1 -> {
                val sort = p1 as SortOrder
                val loader = sort != (secondValue as MutableState<*>).value
                if (loader) {
                    // sixth is the order state handed to the loader, together with the fragment,
                    // the I.C_2 value and the context.
                    val state = sixthValue as MutableState<SortOrder>
                    val fragment = thirdValue as ZenteNiaFragment
                    val presenter = fourthValue as I.C_2
                    val context = fifthValue as Context
                    val loader = SortTypeLoader(fragment, sort, presenter, context, state, null)
                    (firstValue as CoroutineScope).launch(Dispatchers.Main, block = loader)
                }
                return unit
            }
            // Submits the text in p1. If the view state in third has a course, SUBMIT_COURSE_QA is
            // logged first. Whichever path runs, second is emptied at the end.
            2 -> {
                val text = p1 as String
                val detail = (thirdValue as MutableState<CommentDetailViewState>).value.course
                if (detail != null) {
                    val tracker = fourthValue as AnalyticsTracker
                    tracker.trackEvent(
                        CourseEvent.SUBMIT_COURSE_QA,
                        CourseTrackingProperties(detail, 1),
                    )
                }

                val flag = fifthValue as MutableState<Boolean>
                val booleanValue = flag.value as Boolean

                val viewModel = firstValue as CommentViewModel
                // When fifth is true, the submit is an edit. EditCommentRunner gets the value held
                // in sixth plus the new text, and then sixth and fifth are reset, so the next
                // submit posts a new comment. When fifth is false, PostCommentRunner posts the
                // text.
                if (booleanValue) {
                    val content = sixthValue as MutableState<String>
                    val value = content.value as String
                    viewModel.viewModelScope.launch(block = EditCommentRunner(viewModel, value, text, null))
                    // The value was read into a local before launch, so clearing sixth here does
                    // not change what the runner receives.
                    content.value = ""
                    flag.value = false
                } else {
                    viewModel.viewModelScope.launch(block = PostCommentRunner(viewModel, text, null))
                }

                (secondValue as MutableState<String>).value = ""
                return unit
            }
            // Starts editing the comment in p1. If a course is present, EDIT_COURSE_QA is logged
            // with the comment id. Then fifth is set to true, the id goes into sixth, the content
            // goes into first, and b() is called on second.
            3 -> {
                val response = p1 as CommentResponse
                val detail = (thirdValue as MutableState<CommentDetailViewState>).value.course
                if (detail != null) {
                    val id = response.id
                    val tracker = fourthValue as AnalyticsTracker
                    tracker.trackEvent(
                        CourseEvent.EDIT_COURSE_QA,
                        CourseLocationAction(detail, id, 2),
                    )
                }

                (fifthValue as MutableState<Boolean>).value = true

                // The id is read again because the earlier local exists only inside the if block.
                // The id must be stored whether or not tracking ran.
                val id = response.id
                (sixthValue as MutableState<String>).value = id

                val content = response.content
                (firstValue as MutableState<String>).value = content

                (secondValue as w0.p_2).b()
                return unit
            }
            // Builds the review list in three parts: one header row from ReviewListHeader, then
            // one row per paging item, then an optional trailing loading row.
            4 -> {
                val scope = p1 as LazyListScope
                val stateA = thirdValue as MutableState<Any?>
                val stateB = fourthValue as MutableState<Any?>
                val fragment = secondValue as ReviewFragment
                // The header and the item renderer both receive stateA from third, so they read
                // and write the same state.
                val header = ReviewListHeader(fragment, stateA, stateB)
                scope.item(
                    null,
                    content = composableLambdaInstance(1393081546, true, header)
                        as (@Composable LazyItemScope.() -> Unit),
                )
                val pagingItems = firstValue as LazyPagingItems<Any>
                val count = pagingItems.itemCount

                // Rows are keyed through itemKey with ReviewKeyFactory, not by position. Paged
                // rows therefore keep their identity as pages arrive or refresh.
                val keyFactory = ReviewKeyFactory(18)
                val itemKey = pagingItems.itemKey(keyFactory)
                val stateC = fifthValue as MutableState<Any?>
                val stateD = sixthValue as MutableState<Any?>
                val listItem = ReviewListItemRenderer(
                    pagingItems,
                    stateA,
                    fragment,
                    stateC,
                    stateD,
                )
                // The row count comes from itemCount, which is read once per invocation of this
                // lambda.
                scope.items(
                    count,
                    itemKey,
                    itemContent = composableLambdaInstance(-1107547501, true, listItem)
                        as (@Composable LazyItemScope.(Int) -> Unit),
                )
                // The loading row is added only when the load state's c field is a J3.S_2. In any
                // other case the list ends at the last paging row.
                val pagingLoadState = pagingItems.loadState.c
                if (pagingLoadState is J3.S_2) {
                    scope.item(null, content = ReviewTransitionSpecs.loadingItem)
                }
                return unit
            }
            else -> {
                // Any other switchId adds a single row. Its content, ColorSchemeTokens, receives
                // the E3.P_2 value, the URL opener, the tracker, the context, the dialog state and
                // the parcelable state, taken from first through sixth in that order.
                val scope = p1 as LazyListScope
                val dialogState = fifthValue as ScreenDialogState
                val state = sixthValue as ParcelableSnapshotMutableState<Any?>
                val presenter = firstValue as E3.P_2
                val urlOpener = secondValue as UrlOpener
                val analytics = thirdValue as AnalyticsTracker
                val context = fourthValue as Context
                val content = ColorSchemeTokens(
                    presenter,
                    urlOpener,
                    analytics,
                    context,
                    dialogState,
                    state,
                )
                // The key is null here as well, so this single row is placed by position among its
                // neighbors.
                scope.item(
                    null,
                    content = composableLambdaInstance(430814432, true, content)
                        as (@Composable LazyItemScope.() -> Unit),
                )
                return unit
            }
        }
    }
}

/*
 * Renders the comment detail body inside the scaffold padding. When course and comment are both
 * present, it builds the item callbacks, passes them with the search and input text to
 * AppHelpers.courseCommentItem, and hosts the snackbar. Two LaunchedEffect blocks tie side effects
 * to state: one restarts when isFavorite changes, the other when the snackbar action changes. A
 * loading indicator is drawn during a refresh or before either value has arrived.
 */
package app.comment

import androidx.navigation.NavController
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.analytics2.AnalyticsTracker
import app.checkout.CheckoutActionLambda
import app.checkout.CheckoutUiHandler
import app.classroom.ListContentLambda
import app.ui.loading.LoadingViews
import app.util.compose.AppHelpers
import kotlinx.coroutines.CoroutineScope

class CourseContentScreen(
    private val screenStateHolder: State<CommentDetailViewState>,
    private val listState: LazyListState,
    private val scope: AnalyticsTracker,
    private val courseState: CommentDetailViewModel,
    private val commentState: State<*>,
    private val onRefresh: NavController,
    private val submitState: CoroutineScope,
    private val snackbarState: ScaffoldState,
    private val snackbarKind: MutableState<*>,
    private val context: Context,
    private val searchText: State<*>,
    private val inputText: State<*>,
    private val onReply: State<*>,
    private val onLike: w0.p_2,
    private val isFavorite: State<*>,
) {
    @Composable
    operator fun invoke(
        it: PaddingValues,
    ) {
        val state: CommentDetailViewState = screenStateHolder.value
        // Content needs both values, and the !! below rely on this check of the same state
        // snapshot.
        if (state.course != null && state.comment != null) {
            Box(modifier = Modifier.fillMaxSize().padding(it)) {
                val course = state.course!!
                val comments = state.comment!!
                // searchText and inputText are untyped State, so these casts expect Strings; any
                // other type throws ClassCastException.
                val s = searchText.value as String
                val i = inputText.value as String
                // The remember keys decide when a callback object is rebuilt. The callbacks get
                // holders rather than values, so they read current values later without being
                // rebuilt.
                val item =
                    remember(screenStateHolder, scope, courseState) {
                        AssignmentInsertAdapter(
                            courseState,
                            screenStateHolder,
                            scope,
                        )
                    }
                val Item2 =
                    remember(screenStateHolder, scope) {
                        ListContentLambda(onReply, onLike, screenStateHolder, scope, isFavorite, inputText, 3)
                    }
                val onRefresh =
                    remember(screenStateHolder, scope) {
                        CheckoutUiHandler(onLike, screenStateHolder, scope)
                    }
                // The local onRefresh shadows the NavController field, so the field is reached
                // through this@CourseContentScreen.
                val CommintResponse =
                    remember(commentState, courseState, this@CourseContentScreen.onRefresh) {
                        CheckoutActionLambda(courseState, this@CourseContentScreen.onRefresh, commentState, 9)
                    }
                AppHelpers.courseCommentItem(
                    course,
                    comments,
                    s,
                    i,
                    listState,
                    null,
                    item,
                    Item2,
                    onRefresh,
                    CommintResponse,
                )

                // Reading isFavorite here subscribes the composition to it. LaunchedEffect(f)
                // cancels the running AssignmentDao job and starts a new one whenever the value
                // flips.
                val f = isFavorite.value as Boolean
                val zVar =
                    remember(screenStateHolder, submitState, listState) {
                        AssignmentDao(onReply, submitState, isFavorite, screenStateHolder, inputText, listState)
                    }
                LaunchedEffect(f) { zVar(this) }

                // Anchored to the bottom of the Box. Each snackbar body comes from
                // SnackbarSlotContent in mode 0, which picks its style from snackbarKind.
                SnackbarHost(
                    snackbarState.snackbarHostState,
                    Modifier.align(Alignment.BottomCenter),
                ) { data ->
                    SnackbarSlotContent(snackbarKind, 0)(data)
                }

                val action = snackbarKind.value as ActionStatus
                val snackbarEffect =
                    remember(snackbarKind, snackbarState, context, courseState) {
                        SnackbarEffect(snackbarState, context, courseState, snackbarKind)
                    }
                // Each new action value cancels the previous SnackbarEffect run, including a
                // snackbar still waiting, and starts it again.
                LaunchedEffect(action) { snackbarEffect(this) }
            }
        }
        // If exactly one of course and comment is set and there is no refresh, neither content nor
        // loader is drawn.
        if ((state.course == null && state.comment == null) || state.refreshing) {
            LoadingViews.showLoadingIndicator()
        }
    }
}

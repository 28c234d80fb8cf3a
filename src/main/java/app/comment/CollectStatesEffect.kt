/*
 * Merges four sources into one view state and writes it back into viewState: the current
 * viewState, isSubmitting, and the commentWork and flagData LiveData turned into flows. Suspends
 * while collecting, until the calling coroutine is cancelled.
 */
package app.comment

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CoroutineScope

class CollectStatesEffect(
    private val screenState: CommentDetailViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any source emitting re-runs transform: refreshing follows isSubmitting, comment keeps
        // its old value while commentWork holds null, and isLogin is the result of invoking the
        // flag value.
        combine(
            screenState.viewState,
            screenState.commentWork.asFlow(),
            screenState.isSubmitting,
            screenState.flagData.asFlow(),
            transform = { s, u, i, r ->
                s.copy(
                    refreshing = i,
                    comment = if (u != null) u() else s.comment,
                    isLogin = r(),
                )
            },
        ).collect { value: CommentDetailViewState ->
            screenState.viewState.value = value
        }
    }
}

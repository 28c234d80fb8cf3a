/*
 * Posts a comment with the given content to courseId and sets the view model's submit flags around
 * the request. isSubmitting is on while it runs; afterwards the comment list is refreshed and the
 * outcome is reported through uiState.
 */
package app.comment

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SubmitCommentEffect(
    private val screenState: CommentDetailViewModel,
    private val courseId: String,
    private val content: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            screenState.isSubmitting.value = true
            screenState.courseRepository.noteApi.postComment(
                courseId,
                mapOf("content" to content),
            )

            screenState.commentWork.refresh()
            // Keeps isSubmitting on for 400 ms after asking commentWork to refresh, then marks
            // Success and isDone.
            delay(400)
            screenState.isSubmitting.value = false
            screenState.uiState.value = RouteVariantTwo.Success
            screenState.isDone.value = true
        } catch (e: Throwable) {
            // isSubmitting is cleared and Failure is set here; isDone keeps its current value.
            screenState.isSubmitting.value = false
            // Cancellation is rethrown, so the coroutine stops without posting Failure.
            if (e is CancellationException) throw e
            screenState.uiState.value = RouteVariantTwo.Failure
        }
    }
}

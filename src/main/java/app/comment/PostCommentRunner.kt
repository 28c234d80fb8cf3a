/*
 * Posts a reply through the repository's api as a parent/content map, untrimmed. It sets
 * isSubmitting, then triggers commentWork, waits, clears isSubmitting and sets isDone. Any
 * Throwable clears isSubmitting and sets uiState to Failed.
 */
package app.comment

import kotlinx.coroutines.delay

class PostCommentRunner(
    private val viewModel: CommentViewModel,
    private val comment: String
) {
    suspend fun run() {
        try {
            viewModel.isSubmitting.value = true
            viewModel.courseRepository.api.postComment(
                viewModel.courseId,
                mapOf(
                    "parent" to viewModel.commentId,
                    "content" to comment
                )
            )
            viewModel.commentWork.trigger()
            // Keeps isSubmitting true for 400 ms after the post returns.
            delay(400)
            viewModel.isSubmitting.value = false
            viewModel.isDone.value = true
        } catch (e: Throwable) {
            // Any failure while posting switches the screen to the failed state
            viewModel.isSubmitting.value = false
            viewModel.uiState.value = RouteVariantTwo.Failed
        }
    }
}

/*
 * Fetches the comment for the view model's commentId through noteApi and returns the result.
 */
package app.comment

class FetchCourseEffect(
    private val screenState: CommentViewModel,
) {
    suspend operator fun invoke() =
        screenState.courseRepository.noteApi.getComment(
            screenState.commentId,
        )
}

/*
 * Creates the coroutine body that likes or unlikes one comment through the course repository.
 */
package app.comment

import kotlinx.coroutines.CoroutineScope

fun commentVoteRequest(
    liked: Boolean,
    viewModel: CourseViewModel,
    id: String
): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // runCatching discards any repository failure, so the caller sees no error.
        if (liked) {
            viewModel.data.courseRepository.likeComment(id)
        } else {
            viewModel.data.courseRepository.unlikeComment(id)
        }
    }
}

/*
 * Fetches video progress for courseId only when logged in and forceRefresh is true; otherwise it
 * returns an empty list without an API call, even when logged in.
 */
package app.repository

import com.belvalia.belvalia.data.apiresponses.VideoPlaybackProgressResponse

class FetchListIfLoggedInContinuation(
        private val repository: LearningRepository,
        private val courseId: String,
        private val forceRefresh: Boolean
) {
    suspend operator fun invoke(): List<VideoPlaybackProgressResponse> {
        val courseApi = repository.courseApi
        return if (repository.sessionManager.isLoggedIn() && forceRefresh) {
            courseApi.getVideoProgresses(courseId)
        } else {
            emptyList()
        }
    }
}

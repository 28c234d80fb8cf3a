/*
 * Returns bought courses when the session is logged in; otherwise it returns an empty list and
 * makes no API call.
 */
package app.repository

import com.belvalia.belvalia.data.apiresponses.CourseResponse

class FetchListContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(): List<CourseResponse> {
        val courseApi = repository.courseApi
        return if (repository.sessionManager.isLoggedIn()) {
            courseApi.getBoughtCourses()
        } else {
            emptyList()
        }
    }
}

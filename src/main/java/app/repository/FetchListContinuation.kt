package app.repository

class FetchListContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(): List<CoursePriceResponse> {
        val courseApi = repository.courseApi
        // Logged-out users get an empty list and no network call.
        return if (repository.sessionManager.isLoggedIn()) {
            courseApi.getBoughtCourses()
        } else {
            emptyList()
        }
    }
}

package app.repository

class FetchByIdContinuation(
        private val repository: LearningRepository,
        private val courseId: String
) {
    /**
     * Returns the ratings list as the API gives it; nothing is cached.
     */
    suspend operator fun invoke(): List<CourseRatingResponse> {
        return repository.courseApi.getCourseRatings(courseId)
    }
}

/*
 * Fetches a course's feedback list through ProductTypeMapper.fetchFeedbacks, using fixed arguments
 * over the course API.
 */
package app.repository

class FetchFeaturedContinuation(
        private val repository: LearningRepository,
        private val courseId: String
) {
    suspend operator fun invoke(): List<FeedbackResponse> {
        return ProductTypeMapper.fetchFeedbacks(repository.courseApi, courseId, 3, null, 12)
    }
}

package app.repository

import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import retrofit2.Response

class FetchByIdContinuation(
        private val repository: LearningRepository,
        private val courseId: String
) {
    /**
     * Returns the ratings response as the API gives it; nothing is cached.
     */
    suspend operator fun invoke(): Response<RatingDetailResponse> {
        return repository.courseApi.getCourseRatings(courseId)
    }
}

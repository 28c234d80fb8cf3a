/*
 * Creates and edits a course review, sending the same ReviewResponse type as the request body;
 * both return Response<Unit>, so a failed status is returned to the caller instead of being
 * thrown.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST

@JvmSuppressWildcards
interface FeedbackApi {

    @POST("/api/courses/{courseId}/feedbacks")
    suspend fun createFeedback(
        @Path("courseId") courseId: String,
        @Body inputs: ReviewResponse
    ): Response<Unit>

    @PATCH("/api/feedbacks/{feedbackId}")
    suspend fun updateFeedback(
        @Path("feedbackId") feedbackId: String,
        @Body inputs: ReviewResponse
    ): Response<Unit>
}

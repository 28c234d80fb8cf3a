/*
 * Groups the endpoints for a single course and the signed-in user's progress in it: ratings,
 * feedbacks, comments, lecture notes, video progress, the last viewed module item, quizzes,
 * certificates, announcements and bookmarks. The methods share no state, so they can be called in
 * any order. Methods with a plain body type throw on a non-2xx status, while those wrapped in
 * Response return normally and leave the status check to the caller. Path values are URL-encoded,
 * so an id containing a slash is escaped rather than adding a path segment.
 */
package app.api

import com.belvalia.belvalia.data.ZenteNiaStatsResponse
import com.belvalia.belvalia.data.apirequest.EditNoteBody
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.data.apiresponses.AnnouncementResponse
import com.belvalia.belvalia.data.apiresponses.AssignmentCreationResponse
import com.belvalia.belvalia.data.apiresponses.CertificateAcquiredResponse
import com.belvalia.belvalia.data.apiresponses.CertificatesResponse
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.LastViewedModuleItemResponse
import com.belvalia.belvalia.data.apiresponses.LectureModuleResponse
import com.belvalia.belvalia.data.apiresponses.LectureQuizResponse
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import com.belvalia.belvalia.data.apiresponses.NoteResponse
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import com.belvalia.belvalia.data.apiresponses.VideoPlaybackProgressResponse
import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface CourseApi2 {

    @GET("/api/courses/{courseId}/ratings")
    suspend fun getCourseRatings(@Path("courseId") courseId: String): Response<RatingDetailResponse>

    /**
     * Reports a review by posting a string map under the feedbacks path; with no declared return
     * type the reply body is dropped and only an error status surfaces.
     */
    @POST("/api/feedbacks/{reviewId}/reports")
    suspend fun reportReview(@Path("reviewId") reviewId: String, @Body input: Map<String, String>)

    /**
     * The whole list is serialized as one request body, so a batch of metrics costs one call, and
     * an empty list still makes the request.
     */
    @POST("/api/users/me/learning/metrics")
    suspend fun postLearningMetrics(@Body bodies: List<LearningMetricsBody>)

    @GET("/api/users/me/boughtCourses/{courseId}/modules/items/lastViewed")
    suspend fun getLastViewedModuleItem(@Path("courseId") courseId: String): LastViewedModuleItemResponse

    /**
     * Returns Response<Unit>, so a failed delete is seen through isSuccessful, not an exception.
     */
    @DELETE("/api/lectureNotes/{noteId}")
    suspend fun deleteLectureNote(@Path("noteId") noteId: String): Response<Unit>

    /**
     * Hits the same endpoint as PurchaseApi.getPurchasePlans.
     */
    @GET("/api/v2/courses/{courseId}/purchasePlans")
    suspend fun getPurchasePlans(@Path("courseId") courseId: String): List<PurchasePlanResponse>

    /**
     * limit and page are left out of the URL when null, while excludeBlocked is always sent; for
     * example, limit=10, page=null and excludeBlocked=true give ?limit=10&excludeBlocked=true.
     */
    @GET("/api/v2/courses/{courseId}/feedbacks")
    suspend fun getCourseFeedbacks(
        @Path("courseId") courseId: String,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("excludeBlocked") excludeBlocked: Boolean,
    ): Response<ListResponse<ReviewResponse>>

    /**
     * courseId is sent as a query filter on the user's certificate list rather than as a path
     * segment.
     */
    @GET("/api/users/me/certificates")
    suspend fun getCertificates(@Query("courseId") courseId: String): CertificatesResponse

    /**
     * Unlike getCourseFeedbacks, limit and page are required here; only query may be null, and it
     * is then omitted.
     */
    @GET("/api/v2/courses/{courseId}/comments")
    suspend fun getCourseComments(
        @Path("courseId") courseId: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("query") query: String?,
    ): Response<ListResponse<CommentResponse>>

    /**
     * Updating addresses the note by its own id, while createLectureNote posts under a module item
     * id; both send EditNoteBody and return the resulting note.
     */
    @PATCH("/api/lectureNotes/{noteId}")
    suspend fun updateLectureNote(
        @Path("noteId") noteId: String,
        @Body body: EditNoteBody
    ): NoteResponse

    @POST("/api/courses/{courseId}/comments")
    suspend fun createComment(
        @Path("courseId") courseId: String, @Body input: Map<String, String>
    ): CommentResponse

    @POST("/api/courses/{courseId}/video/downloaded")
    suspend fun markVideoDownloaded(@Path("courseId") courseId: String)

    /**
     * Bookmarking and unbookmarking are two separate POST paths, and both return Response<Unit>
     * for the caller to check.
     */
    @POST("/api/courses/{courseId}/bookmark")
    suspend fun bookmarkCourse(@Path("courseId") courseId: String): Response<Unit>

    @GET("/api/users/me/boughtCourses/{courseId}/videoProgresses")
    suspend fun getVideoProgresses(@Path("courseId") courseId: String): List<VideoPlaybackProgressResponse>

    @GET("/api/announcements/{announcementId}")
    suspend fun getAnnouncement(@Path("announcementId") announcementId: String): Response<AnnouncementResponse>

    @POST("/api/courses/{courseId}/unbookmark")
    suspend fun unbookmarkCourse(@Path("courseId") courseId: String): Response<Unit>

    /**
     * Sends the nested Body type of VideoPlaybackProgressResponse for one lecture and gets the
     * progress object back; getVideoProgresses lists progress for a whole course.
     */
    @PATCH("/api/lectures/{lectureId}/videoProgress")
    suspend fun updateVideoProgress(
        @Path("lectureId") lectureId: String,
        @Body body: VideoPlaybackProgressResponse.Body
    ): VideoPlaybackProgressResponse

    @GET("/api/users/me/boughtCourses")
    suspend fun getBoughtCourses(): List<CourseResponse>

    @GET("/api/users/me/boughtCourses/{courseId}/feedback")
    suspend fun getCourseFeedback(@Path("courseId") courseId: String): Response<ReviewResponse>

    /**
     * Query parameters follow declaration order, so page=1, limit=20 and sort="recent" give
     * ?page=1&limit=20&sort=recent.
     */
    @GET("/api/users/me/learning/courses")
    suspend fun getLearningCourses(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String,
    ): ListResponse<CourseResponse>

    @GET("/api/users/me/boughtCourses/{courseId}/quizzes")
    suspend fun getLectureQuizzes(@Path("courseId") courseId: String): List<LectureQuizResponse>

    @POST("/api/users/me/boughtCourses/modules/items/{moduleItemId}/lectureNotes")
    suspend fun createLectureNote(
        @Path("moduleItemId") moduleItemId: String,
        @Body body: EditNoteBody
    ): NoteResponse

    /**
     * Uses PUT on the same path that getLastViewedModuleItem reads with GET, sending the new item
     * as a string map.
     */
    @PUT("/api/users/me/boughtCourses/{courseId}/modules/items/lastViewed")
    suspend fun updateLastViewedModuleItem(
        @Path("courseId") courseId: String,
        @Body input: Map<String, String>
    ): LastViewedModuleItemResponse

    @GET("/api/users/me/boughtCourses/{courseId}/lectureNotes")
    suspend fun getLectureNotes(@Path("courseId") courseId: String): List<NoteResponse>

    @GET("/api/lectures/{lectureId}")
    suspend fun getLecture(@Path("lectureId") lectureId: String): LectureResponse

    @GET("/api/courses/{courseId}/modules/items")
    suspend fun getModuleItems(@Path("courseId") courseId: String): List<LectureModuleResponse>

    @POST("/api/courses/{courseId}/certificates")
    suspend fun acquireCertificate(@Path("courseId") courseId: String): CertificateAcquiredResponse

    @GET("/api/users/me/boughtCourses/{courseId}/creations")
    suspend fun getAssignmentCreations(@Path("courseId") courseId: String): List<AssignmentCreationResponse>

    @GET("/api/users/me/boughtCourses/{courseId}/stats")
    suspend fun getCourseStats(@Path("courseId") courseId: String): ZenteNiaStatsResponse

    /**
     * Each options entry becomes a query parameter, so {"page": "2"} adds ?page=2; the Response
     * wrapper leaves error handling to the caller.
     */
    @GET("/api/courses/{courseId}/announcements")
    suspend fun getCourseAnnouncements(
        @Path("courseId") courseId: String, @QueryMap options: Map<String, String>
    ): Response<ListResponse<AnnouncementResponse>>

    @GET("/api/courses/{courseId}")
    suspend fun getCourse(@Path("courseId") courseId: String): CourseResponse
}

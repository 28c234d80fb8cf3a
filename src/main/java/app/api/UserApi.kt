package app.api

import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.TokenResponse
import com.belvalia.belvalia.data.apiresponses.UserInfoResponse
import com.belvalia.belvalia.data.apiresponses.details.UserDetailsResponse
import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface UserApi {
    @PUT("/api/notifications/token")
    suspend fun updateNotificationToken(
        @Body input: Map<String, String>
    ): Response<Void>

    /**
     * Whether a username is taken: a success status means a user of that name exists. HEAD
     * fetches headers only. Retrofit requires a Void or Unit result for it, so only status and
     * headers are read.
     */
    @HEAD("/api/users/{userName}")
    suspend fun checkUsernameTaken(@Path("userName") userName: String): Response<Void>

    @GET("/api/users/me")
    suspend fun getUserInfo(): UserInfoResponse

    /**
     * Same request as getUserInfo, but an error status comes back in the Response instead of
     * throwing.
     */
    @GET("/api/users/me")
    suspend fun getUserInfoWrapped(): Response<UserInfoResponse>

    @POST("/api/users/me/app/review")
    suspend fun requestReview()

    @GET("/api/v2/users/me/details")
    suspend fun getUserDetails(): UserDetailsResponse

    @POST("/api/users/me/email/sendVerificationMail")
    suspend fun sendVerificationEmail(@Body body: Any): Response<Void>

    @HTTP(method = "DELETE", path = "/api/notifications/token", hasBody = true)
    suspend fun deleteNotificationToken(@Body input: Map<String, String>): Response<Void>

    /**
     * A null page or limit is omitted from the query.
     */
    @GET("/api/v2/users/me/bookmarkedCourses")
    suspend fun getBookmarkedCourses(
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): Response<ListResponse<CourseResponse>>

    /**
     * The PATCH reply is a TokenResponse, not the updated user.
     */
    @PATCH("/api/users/me")
    suspend fun updateUser(@Body input: Map<String, String>): TokenResponse

    /** Deletes the signed-in account; it is removed once the cooling-off period has passed. */
    @DELETE("/api/users/me")
    suspend fun deleteAccount(): Response<Unit>

    /** The cooling-off period of an account deletion: {"coolingDays": n}. */
    @GET("/api/users/me/deletion")
    suspend fun getDeleteCooling(): Map<String, Any>
}

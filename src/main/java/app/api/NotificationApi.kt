/*
 * Counts, lists and marks notifications for the signed-in user. The mark-read calls return a
 * NotificationCountResponse, so a count comes back from the same request.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.NotificationCountResponse
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface NotificationApi {

    /**
     * When isRead is null the read parameter is omitted entirely; otherwise it is sent as
     * read=true or read=false.
     */
    @GET("/api/users/me/app/notifications/count")
    suspend fun getNotificationCount(@Query("read") isRead: Boolean?): NotificationCountResponse

    @POST("/api/users/me/notifications/read")
    suspend fun markAllNotificationsRead(): NotificationCountResponse

    @POST("/api/notifications/{notificationId}/read")
    suspend fun markNotificationRead(@Path("notificationId") notificationId: String): NotificationCountResponse

    /**
     * All three parameters are non-null and always sent, in declaration order: limit, latestValue,
     * then sort.
     */
    @GET("/api/users/me/app/notifications")
    suspend fun getNotifications(
        @Query("limit") limit: Int,
        @Query("latestValue") latestValue: String,
        @Query("sort") sort: String
    ): List<NotificationResponse>

    @PUT("/api/users/me/notifications/seen")
    suspend fun markNotificationsSeen(@Body input: Map<String, String>)
}

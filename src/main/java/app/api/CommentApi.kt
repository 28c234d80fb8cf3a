/*
 * Likes, unlikes, edits and fetches single comments by id.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.CommentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST

@JvmSuppressWildcards
interface CommentApi {
    /**
     * like and unlike declare no return type, so the response body is dropped and only an error
     * status surfaces, as an exception.
     */
    @POST("/api/comments/{commentId}/like")
    suspend fun likeComment(@Path("commentId") commentId: String)

    @POST("/api/comments/{commentId}/unlike")
    suspend fun unlikeComment(@Path("commentId") commentId: String)

    /**
     * update and get return Response, so an error status comes back without throwing and body() is
     * then null.
     */
    @PATCH("/api/comments/{commentId}")
    suspend fun updateComment(
        @Path("commentId") commentId: String,
        @Body input: Map<String, String>
    ): Response<CommentResponse>

    @GET("/api/comments/{commentId}")
    suspend fun getComment(@Path("commentId") commentId: String): Response<CommentResponse>
}

/*
 * Posts interaction batches; without a leading slash the path resolves under the base URL's own
 * path.
 */
package app.api

import com.belvalia.belvalia.data.apirequest.InteractionsBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

@JvmSuppressWildcards
interface InteractionApi {
    @POST("interactions")
    suspend fun postInteractions(@Body body: InteractionsBody): Response<Unit>
}

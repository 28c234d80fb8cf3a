/*
 * Fetches version-check information for the platform; takes no parameters.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.VersionInfoResponse
import retrofit2.http.GET

@JvmSuppressWildcards
interface VersionApi {

    @GET("/api/platforms/versionCheck")
    suspend fun checkVersion(): VersionInfoResponse
}

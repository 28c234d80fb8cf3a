/*
 * Reads product search results and the full group list; searchProducts sends each map entry as a
 * query parameter and throws on a non-2xx status.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.GroupResponse
import com.belvalia.belvalia.data.apiresponses.list.SearchResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface CatalogApi {

    @GET("/api/products/search")
    suspend fun searchProducts(@QueryMap options: Map<String, String>): SearchResponse

    @GET("/api/groups")
    suspend fun getGroups(): List<GroupResponse>
}

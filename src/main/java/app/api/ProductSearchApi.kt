/*
 * Provides product search, explore, autocomplete and deeplink lookup. The search, explore and
 * autocomplete reads return Response, so an error status comes back to the caller rather than
 * being thrown. getProductsDeeplink returns its body directly and throws on a non-2xx status.
 */
package app.api

import com.belvalia.belvalia.data.apirequest.GetProductsDeeplinkBody
import com.belvalia.belvalia.data.apiresponses.GetProductsDeeplinkResponse
import com.belvalia.belvalia.data.apiresponses.autocomplete.AutoCompleteResponse
import com.belvalia.belvalia.data.apiresponses.list.ExploreResponse
import com.belvalia.belvalia.data.apiresponses.list.SearchResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface ProductSearchApi {

    /**
     * Calls the same path as CatalogApi.searchProducts but wrapped in Response; search below also
     * calls it, with fixed query, offset and limit parameters instead of a map.
     */
    @GET("/api/products/search")
    suspend fun searchProducts(@QueryMap options: Map<String, String>): Response<SearchResponse>

    @POST("/api/deeplink/products")
    suspend fun getProductsDeeplink(@Body body: GetProductsDeeplinkBody): GetProductsDeeplinkResponse

    /** One page of course results: offset is the page index from 0, limit the page size. */
    @GET("/api/products/search")
    suspend fun search(
        @retrofit2.http.Query("query") query: String,
        @retrofit2.http.Query("offset") offset: Int,
        @retrofit2.http.Query("limit") limit: Int
    ): Response<SearchResponse>

    @GET("/api/products/explore")
    suspend fun exploreProducts(@QueryMap options: Map<String, String>): Response<ExploreResponse>

    @GET("/api/products/autocomplete")
    suspend fun autocompleteProducts(
        @QueryMap options: Map<String, String>
    ): Response<AutoCompleteResponse>
}

/*
 * Drives purchase and checkout: purchase plans for a course, user preferences, coupons, bill
 * pricing, pending-order creation, order status, money-point plans and validation of Android
 * purchase tokens. Each call returns its body directly, so any non-2xx status is thrown as an
 * exception.
 */
package app.api

import com.belvalia.belvalia.data.apiresponses.list.ListResponse
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import com.belvalia.belvalia.data.apiresponses.purchase.CheckoutResponse
import com.belvalia.belvalia.data.apiresponses.purchase.CouponResponse
import com.belvalia.belvalia.data.apiresponses.purchase.OrderStatusResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PendingOrderResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PreferencesResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlans
import com.belvalia.belvalia.data.apiresponses.purchase.Results
import com.belvalia.belvalia.data.apiresponses.purchase.Tokens
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface PurchaseApi {

    @GET("/api/v2/courses/{courseId}/purchasePlans")
    suspend fun getPurchasePlans(
        @Path("courseId") courseId: String,
    ): List<PurchasePlanResponse>

    @GET("/api/users/me/preferences")
    suspend fun getPreferences(): PreferencesResponse

    @PUT("/api/android/orders/validate")
    suspend fun validateOrders(@Body tokens: Tokens): Results

    /**
     * createPendingOrder and getCheckoutBill both post a Bill, but to differently versioned
     * checkout paths, v3 and v4.
     */
    @POST("/api/v3/checkout")
    suspend fun createPendingOrder(@Body bill: Bill): PendingOrderResponse

    @POST("/api/v4/checkout/bill")
    suspend fun getCheckoutBill(@Body bill: Bill): CheckoutResponse

    /**
     * Null arguments are left out of the query, and a list is sent as one parameter per element,
     * so purchasePlans = [a, b] gives purchasePlans=a&purchasePlans=b. codes and couponTags
     * default to null, so callers may omit them.
     */
    @GET("/api/users/me/coupons")
    suspend fun getCoupons(
        @Query("status") status: String?,
        @Query("purchasePlans") purchasePlans: List<String>?,
        @Query("limit") limit: Int?,
        @Query("page") page: Int?,
        @Query("codes") codes: List<String>? = null,
        @Query("couponTags") couponTags: List<String>? = null,
    ): ListResponse<CouponResponse>

    @GET("/api/orders/{orderId}/status")
    suspend fun getOrderStatus(@Path("orderId") orderId: String): OrderStatusResponse

    @GET("/api/moneyPoints/purchasePlans")
    suspend fun getMoneyPointsPlans(): PurchasePlans
}

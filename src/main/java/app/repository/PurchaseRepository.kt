/*
 * Wraps PurchaseApi for the checkout flow: coupon lookup, plan listing, bill calculation and order
 * creation. Each method makes one API call and reshapes its result, and nothing is kept between
 * calls.
 */
package app.repository

import app.api.PurchaseApi
import com.belvalia.belvalia.data.apiresponses.purchase.Bill.Companion.toBill
import com.belvalia.belvalia.data.apiresponses.purchase.CouponResponse
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.data.apiresponses.purchase.Bill
import course2.Payment
import course2.PaymentMethodBase

class PurchaseRepository(val service: PurchaseApi) {

    suspend fun findCoupon(couponId: String): CouponResponse {
        val limit = 999
        val offset = 0

        // Fetches up to 999 coupons from offset 0 and returns the one whose id matches; first
        // throws NoSuchElementException when none matches.
        return service.getCoupons(null, null, limit, offset).dataList.first {
            it.id == couponId
        }
    }

    suspend fun loadCoupons(type: List<String>?): List<CouponResponse> {
        val limit = 999
        val offset = 0

        return service.getCoupons(null, type, limit, offset).dataList
    }

    suspend fun getAutoFillSentTo() = service.getPreferences().autoFillSentTo

    suspend fun getAvailablePlans(courseId: String): List<PurchasePlanResponse> {
        // Keeps only plans whose type is enabled, then gives each plan's course copy a
        // back-reference to that plan, so the course carries the plan it was reached through.
        return service.getPurchasePlans(courseId).filter {
            it.type.enabled
        }.map {
            it.copy(course = it.course?.copy(purchasePlan = it))
        }
    }

    suspend fun placeOrder(payment: Payment, sentTo: SentToRequest?): String {
        // Converts the payment into a bill with the optional recipient and returns the id of the
        // created pending order.
        return service.createPendingOrder(payment.toBill(sentTo)).orderId
    }

    /** The bill of one plan (POST /api/v4/checkout/bill), with a coupon code and points or not. */
    suspend fun calculate(planId: String, couponCode: String?, usePoints: Boolean, method: PaymentMethodBase): Payment =
        service.getCheckoutBill(
            Bill.generateBill(purchasePlanIds = listOf(planId), couponCode = couponCode, usePoints = usePoints, paymentMethod = method)
        )

    /** The user's coupons with these codes. */
    suspend fun getPurchasePlanCoupons(codes: List<String>): List<CouponResponse> =
        service.getCoupons(null, null, null, null, codes).dataList
}

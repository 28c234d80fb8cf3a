/*
 * Adds the checkout price and item count to an AnalyticsEvent's params. When location is not 0,
 * the params and the payment's coupon are first passed through PriceMapUtils.withCoupon, and the
 * keys go into the map it returns.
 */
package app.analytics2

import couponparams.PriceMapUtils
import course2.Payment

class CheckoutCouponTrackingLambda(
    val payment: Payment,
    val location: Int
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        when (location) {
            0 -> {
                val subtotal = payment.subtotal
                val size = payment.purchasePlans.size
                val map = event.params
                // Both branches label the location as normal, whatever the location value.
                map["location"] = "normal"
                map["price"] = subtotal
                map["itemCount"] = size
            }
            else -> {
                val subtotal = payment.subtotal
                val size = payment.purchasePlans.size
                val coupon = payment.coupon
                val map = PriceMapUtils.withCoupon(event.params, coupon)
                map["location"] = "normal"
                map["price"] = subtotal
                map["itemCount"] = size
            }
        }
    }
}

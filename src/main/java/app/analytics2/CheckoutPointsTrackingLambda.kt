/*
 * Records a checkout with points applied by writing five values into the event's params: subtotal,
 * points used, the user's point balance, total after discount and item count.
 */
package app.analytics2

import course2.Payment

class CheckoutPointsTrackingLambda(
    val payment: Payment,
    val userPointCount: Int,
    val location: Int
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        // Both branches write the same six keys from the same sources, so the result does not
        // depend on location.
        when (location) {
            0 -> {
                val map = event.params
                map["location"] = "normal"
                map["price"] = payment.subtotal
                map["applyPointCount"] = payment.currPoint
                map["userPointCount"] = userPointCount
                map["priceAfterDiscount"] = payment.totalAmount
                map["itemCount"] = payment.purchasePlans.size
            }
            else -> {
                val map = event.params
                map["location"] = "normal"
                map["price"] = payment.subtotal
                map["applyPointCount"] = payment.currPoint
                map["userPointCount"] = userPointCount
                map["priceAfterDiscount"] = payment.totalAmount
                map["itemCount"] = payment.purchasePlans.size
            }
        }
    }
}

/*
 * Fills an AnalyticsEvent's params with fields from the nullable coupon through withCoupon. It
 * then passes "normal" as the location to MapUtils.putDefault and writes the price and item count
 * directly.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import couponparams.withCoupon
import course2.Coupon
import java.math.BigDecimal

/** Every [mode] tracks the same parameters. */
class PriceItemCountAction(val price: BigDecimal, val itemCount: Int, val product: Coupon?, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val params = withCoupon(
            (p1 as AnalyticsEvent).params,
            product,
        )
        MapUtils.putDefault(params, "location", "normal")
        params["price"] = price
        params["itemCount"] = itemCount
    }
}

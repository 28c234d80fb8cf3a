/*
 * Writes a coupon's id and code into a parameter map in place, both null without a coupon; the
 * top-level function delegates to the object.
 */
package couponparams

import course2.Coupon

/** Puts the coupon's id and code (null without a coupon) into the params; returns the same map. */
fun withCoupon(map: MutableMap<String, Any?>, coupon: Coupon?): MutableMap<String, Any?> =
    PriceMapUtils.withCoupon(map, coupon)

object PriceMapUtils {
    @JvmStatic
    fun withCoupon(map: MutableMap<String, Any?>, coupon: Coupon?): MutableMap<String, Any?> {
        map["couponId"] = coupon?.id
        map["couponCode"] = coupon?.code
        return map
    }
}

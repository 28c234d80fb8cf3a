package coupon

import com.belvalia.belvalia.data.apiresponses.purchase.CouponResponse

/** The coupon detail page: the coupon, null until loaded or when the user has no such coupon. */
data class CouponDetailState(val coupon: CouponResponse?)

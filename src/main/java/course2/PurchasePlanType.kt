package course2

/** The type of purchase plan that a coupon applies to, as the server names it. */
data class PurchasePlanType(val value: String)

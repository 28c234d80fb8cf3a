package course2

/** How often a coupon can be redeemed. */
interface RedemptionType

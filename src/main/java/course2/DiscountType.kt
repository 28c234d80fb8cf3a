package course2

/** How a coupon discounts: by a percentage or by a fixed amount. */
enum class DiscountType { PERCENTAGE, NUMBER }

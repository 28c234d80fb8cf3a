/*
 * Read-only coupon for pricing code: code, discount kind and amounts, order and product price
 * limits, applicability lists, expiry, validity flag and per-user quota.
 */
package course2

import java.math.BigDecimal
import java.util.Date

/**
 * The list accessors return raw Lists. Amounts are BigDecimal, so compare them with compareTo.
 */
interface Coupon {
    val id: String?

    val code: String

    val hasConstraints: Boolean

    val courses: List<Any?>

    val allowForPaymentMethods: List<Any?>

    val productGroups: List<Any?>

    val purchasePlanType: List<Any?>

    val discountType: DiscountType

    val percentage: BigDecimal

    val number: BigDecimal

    val expiredAt: Date

    val maximumOrderPrice: BigDecimal

    val minimumOrderPrice: BigDecimal

    val maximumProductPrice: BigDecimal

    val minimumProductPrice: BigDecimal

    /**
     * This is a boxed Integer and may be null. Unboxing a null throws NullPointerException.
     */
    val availableDaysAfterIncubating: Int?

    val isValid: Boolean

    val description: String

    /**
     * Null when the coupon carries no per-user quota; Quota.quota itself may also be null.
     */
    val quotaPerUser: Quota?
}

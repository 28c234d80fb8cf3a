/*
 * Read-only checkout summary: the chosen purchase plans, payment method and optional coupon, with
 * subtotal, coupon and Hp discounts, points and the total amount.
 */
package course2

import java.math.BigDecimal

/**
 * Amounts are BigDecimal. Compare them with compareTo, since equals also checks scale.
 */
interface Payment {
    val purchasePlans: List<com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse>

    val paymentMethod: PaymentMethodBase

    val coupon: Coupon?

    val subtotal: BigDecimal

    val currDiscountByCoupon: BigDecimal

    val whenUseDiscountByHp: BigDecimal

    val currDiscountByHp: BigDecimal

    val currPoint: BigDecimal

    val totalAmount: BigDecimal
}

/*
 * A Moshi-parsed checkout quote, exposed through the Payment interface. All raw JSON fields are
 * nullable and private, and each override reads them on every access. Missing amounts go through
 * orZeroDecimal, a missing plan list becomes an empty list, and the method string is mapped by
 * toPaymentMethod. That lets Payment.toBill turn this quote directly into a Bill.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import com.squareup.moshi.Json
import payment.toPaymentMethod
import app.core2.orZeroDecimal
import course2.Payment
import course2.PaymentMethodBase

data class CheckoutResponse(
    @Json(name = "whenUseBelvaliaPoint") private val _whenUseBelvaliaPoint: WhenUseBelvaliaPoint?,
    @Json(name = "subTotalInMoneyPoint") private val _subTotalInMoneyPoint: BigDecimal?,
    @Json(name = "totalAmountInMoneyPoint") private val _totalAmountInMoneyPoint: BigDecimal?,
    @Json(name = "discountAmountByBelvaliaPointInMoneyPoint") private val _discountAmountByBelvaliaPointInMoneyPoint: BigDecimal?,
    @Json(name = "discountAmountByCouponInMoneyPoint") private val _discountAmountByCouponInMoneyPoint: BigDecimal?,
    @Json(name = "points") private val _points: BigDecimal?,
    @Json(name = "paymentMethod") private val _paymentMethod: String?,
    @Json(name = "purchasePlans") private val _purchasePlans: List<PurchasePlanResponse>?,
    @Json(name = "coupon") override val coupon: CouponResponse?
) : Payment {
    ///region Payment

    override val paymentMethod: PaymentMethodBase
        get() = toPaymentMethod(_paymentMethod)

    /**
     * Falls back to an empty list when the field is absent, so the map and filter calls in toBill
     * never receive null.
     */
    override val purchasePlans: List<PurchasePlanResponse>
        get() = _purchasePlans ?: emptyList()

    /**
     * Read from the points field. toBill requests point usage only when this value is above zero.
     */
    override val currPoint: BigDecimal
        get() = _points.orZeroDecimal()

    override val subtotal: BigDecimal
        get() = _subTotalInMoneyPoint.orZeroDecimal()

    override val currDiscountByCoupon: BigDecimal
        get() = _discountAmountByCouponInMoneyPoint.orZeroDecimal()

    /**
     * This is the discount from points in the current quote, as distinct from whenUseDiscountByHp.
     */
    override val currDiscountByHp: BigDecimal
        get() = _discountAmountByBelvaliaPointInMoneyPoint.orZeroDecimal()

    /**
     * Payment.toBill compares this with zero to decide whether the bill falls back to
     * BELVALIA_CODEREDEEM.
     */
    override val totalAmount: BigDecimal
        get() = _totalAmountInMoneyPoint.orZeroDecimal()

    /**
     * This is the quoted discount for the case where points are used, taken from whenUseBelvaliaPoint
     * rather than from the current discount.
     */
    override val whenUseDiscountByHp: BigDecimal
        get() = _whenUseBelvaliaPoint?.discountAmountByBelvaliaPointInMoneyPoint.orZeroDecimal()

    //endregion

    val whenUsePoint: BigDecimal
        get() = _whenUseBelvaliaPoint?.points.orZeroDecimal()
}

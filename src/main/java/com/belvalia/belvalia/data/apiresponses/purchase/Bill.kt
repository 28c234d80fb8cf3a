/*
 * Builds the purchase request body from the plan IDs, coupon, point use, payment method code and
 * an optional gift recipient. generateBill turns a PaymentMethodBase into the string code the
 * request carries. Payment.toBill takes every argument from an already priced Payment, such as a
 * CheckoutResponse.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import com.squareup.moshi.Json
import course2.CustomPaymentMethod
import course2.Payment
import course2.PaymentMethod
import course2.PaymentMethodBase
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanRequest.Companion.createPurchasePlanRequests

data class Bill(
    @Json(name = "purchasePlans") val purchasePlans: List<PurchasePlanRequest>,
    @Json(name = "usePoints") val usePoints: Boolean? = false,
    @Json(name = "couponCode") val couponCode: String? = null,
    @Json(name = "paymentMethod") val paymentMethod: String,
    @Json(name = "sentToPurchasePlanIds") val sentToPurchasePlanIds: List<String>? = null,
    @Json(name = "sentTo") val sentTo: SentToRequest? = null
) {
    companion object {
        fun generateBill(
            needAddedAt: Boolean = true,
            purchasePlanIds: List<String>,
            couponCode: String?,
            usePoints: Boolean,
            paymentMethod: PaymentMethodBase,
            sentToPurchasePlanIds: List<String>? = null,
            sentTo: SentToRequest? = null
        ): Bill {
            // with makes the payment method the receiver, so the when below matches on this and
            // reads paymentMethodCode directly.
            with(paymentMethod) {
                return Bill(
                    purchasePlans = purchasePlanIds.createPurchasePlanRequests(needAddedAt),
                    usePoints = usePoints,
                    couponCode = couponCode,
                    paymentMethod = when (this) {
                        // Each known method maps to a fixed code, and the two MOLPay codes use
                        // mixed case. A CustomPaymentMethod supplies its own code. Any other type,
                        // or a null custom code, falls through to the empty string.
                        PaymentMethod.ECPAY_ATM -> "ECPAY_ATM"
                        PaymentMethod.ECPAY_CREDIT -> "ECPAY_CREDIT"
                        PaymentMethod.ECPAY_CVS -> "ECPAY_CVS"
                        PaymentMethod.BELVALIA_CODEREDEEM -> "BELVALIA_CODEREDEEM"
                        PaymentMethod.BELVALIA_MONEYPOINT -> "BELVALIA_MONEYPOINT"
                        PaymentMethod.LINEPAY -> "LINEPAY"
                        PaymentMethod.MOLPAY_CASH -> "MOLPay_Cash"
                        PaymentMethod.MOLPAY_FPX -> "MOLPay_FPX"
                        is CustomPaymentMethod -> paymentMethodCode
                        else -> null
                    } ?: "",
                    sentToPurchasePlanIds = sentToPurchasePlanIds,
                    sentTo = sentTo
                )
            }
        }

        /**
         * A totalAmount of zero or less sends BELVALIA_CODEREDEEM instead of the payment's method,
         * and usePoints is true only when currPoint is above zero. needAddedAt is passed as false
         * here.
         */
        fun Payment.toBill(sentTo: SentToRequest?): Bill =
            generateBill(
                needAddedAt = false,
                purchasePlanIds = purchasePlans.map { it.id },
                couponCode = coupon?.code,
                paymentMethod = if (totalAmount > BigDecimal.ZERO) {
                    paymentMethod
                } else {
                    PaymentMethod.BELVALIA_CODEREDEEM
                },
                usePoints = currPoint > BigDecimal.ZERO,
                sentToPurchasePlanIds = if (sentTo != null) {
                    // With a recipient, only plans whose course has a non-empty campaign types
                    // list are listed, and no match gives null rather than an empty list. For
                    // example, plans A with types [X] and B with no campaign give ["A"].
                    purchasePlans.filter { it.course?.campaign?.types.orEmpty().isNotEmpty() }
                        .map { it.id }
                        .ifEmpty { null }
                } else {
                    null
                },
                sentTo = sentTo
            )
    }
}

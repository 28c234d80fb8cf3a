/*
 * Adapts a coupon JSON payload, read through Moshi's @Json names, to the Coupon interface. Raw
 * fields stay private and nullable, and each public property is a getter that fills in a default
 * when the value is absent. Amounts fall back through orZero, flags through orFalse, text and
 * lists to empty, and the expiry to initTime. Type strings are turned into typed values on every
 * read, so a bad discountType string fails only when that property is read, not while parsing.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import app.core2.initTime
import app.core2.orFalse
import app.core2.orZero
import course2.Coupon
import course2.DiscountType
import course2.KnownRedemptionType
import course2.PaymentMethodBase
import course2.PurchasePlanType
import course2.Quota
import course2.RedemptionType
import course2.UnknownRedemptionType
import com.squareup.moshi.Json
import payment.toPaymentMethod
import plan.toPurchasePlanType
import java.math.BigDecimal
import java.util.Date

data class CouponResponse(
    @Json(name = "_id") override val id: String,
    @Json(name = "code") override val code: String,
    @Json(name = "percentage") private val _percentage: BigDecimal?,
    @Json(name = "number") private val _number: BigDecimal?,
    @Json(name = "numberInMoneyPoint") private val _numberInMoneyPoint: BigDecimal?,
    @Json(name = "status") private val _status: String,
    @Json(name = "discountType") private val _discountType: String,
    @Json(name = "redemptionType") private val _redemptionType: String,
    @Json(name = "isValid") private val _isValid: Boolean?,
    @Json(name = "title") private val _title: String?,
    @Json(name = "description") private val _description: String?,
    @Json(name = "productsUrl") private val _productsUrl: String?,
    @Json(name = "hasConstraints") private val _hasConstraints: Boolean?,
    @Json(name = "minimumProductPrice") private val _minimumProductPrice: BigDecimal?,
    @Json(name = "maximumProductPrice") private val _maximumProductPrice: BigDecimal?,
    @Json(name = "minimumOrderPrice") private val _minimumOrderPrice: BigDecimal?,
    @Json(name = "maximumOrderPrice") private val _maximumOrderPrice: BigDecimal?,
    @Json(name = "expiredAt") private val _expiredAt: Date?,
    @Json(name = "purchasePlanTypes") private val _purchasePlanTypes: List<String>? = null,
    @Json(name = "productGroups") private val _productGroups: List<String>? = null,
    @Json(name = "courses") private val _courses: List<String>? = null,
    @Json(name = "allowForPaymentMethods") private val _allowForPaymentMethods: List<String>? = null,
    @Json(name = "quotaPerUser") private val _quotaPerUser: QuotaResponse? = null,
    @Json(name = "availableDaysAfterIncubating") override val availableDaysAfterIncubating: Int? = null
) : Coupon {
    // A missing percentage is read through orZero rather than failing.
    override val percentage: BigDecimal
        get() = _percentage.orZero()

    // The money-point amount takes precedence over the plain number.
    override val number: BigDecimal
        get() = _numberInMoneyPoint ?: _number.orZero()

    // Matching is exact and case-sensitive, so a value such as "percentage" or "FIXED" throws
    // IllegalStateException on each read of this property.
    override val discountType: DiscountType
        get() = when (_discountType) {
            "PERCENTAGE" -> DiscountType.PERCENTAGE
            "NUMBER" -> DiscountType.NUMBER
            else -> throw IllegalStateException("invalid type: $_discountType")
        }

    // Unlike discountType, this never throws: an unrecognized value such as "BULK" is kept as its
    // raw string inside UnknownRedemptionType.
    val redemptionType: RedemptionType
        get() = when (_redemptionType) {
            "SINGLE" -> KnownRedemptionType.SINGLE
            "MULTIPLE" -> KnownRedemptionType.MULTIPLE
            else -> UnknownRedemptionType(_redemptionType)
        }

    val title: String
        get() = _title ?: ""

    // Absent isValid and hasConstraints read as false.
    override val isValid: Boolean
        get() = _isValid.orFalse()

    override val description: String
        get() = _description ?: ""

    val productsUrl: String
        get() = _productsUrl ?: ""

    override val hasConstraints: Boolean
        get() = _hasConstraints.orFalse()

    // An absent bound and a bound sent as zero both go through orZero, so callers cannot tell them
    // apart from these getters.
    override val minimumProductPrice: BigDecimal
        get() = _minimumProductPrice.orZero()

    override val maximumProductPrice: BigDecimal
        get() = _maximumProductPrice.orZero()

    override val minimumOrderPrice: BigDecimal
        get() = _minimumOrderPrice.orZero()

    override val maximumOrderPrice: BigDecimal
        get() = _maximumOrderPrice.orZero()

    // A missing expiry falls back to initTime.
    override val expiredAt: Date
        get() = _expiredAt ?: initTime

    // Each raw string goes through toPurchasePlanType in order, and a fresh list is built on every
    // read; a null list gives an empty one.
    override val purchasePlanType: List<PurchasePlanType>
        get() = _purchasePlanTypes?.map(::toPurchasePlanType) ?: emptyList()

    override val courses: List<String>
        get() = _courses ?: emptyList()

    override val productGroups: List<String>
        get() = _productGroups ?: emptyList()

    // Built the same way as purchasePlanType, with toPaymentMethod applied to each entry.
    override val allowForPaymentMethods: List<PaymentMethodBase>
        get() = _allowForPaymentMethods?.map(::toPaymentMethod) ?: emptyList()

    // Unlike the other fields, this stays nullable and gets no default.
    override val quotaPerUser: Quota?
        get() = _quotaPerUser
}

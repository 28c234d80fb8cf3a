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
import com.squareup.moshi.Json as SerializedName
import payment.toPaymentMethod
import plan.toPurchasePlanType
import java.math.BigDecimal
import java.util.Date

/**
 * Wire model whose nullable fields are exposed through Coupon as non-null defaults. Getters
 * recompute on each access, and mapped lists are rebuilt each time.
 */
data class CouponResponse(
    @SerializedName(name = "_id") override val id: String,
    @SerializedName(name = "code") override val code: String,
    @SerializedName(name = "percentage") private val _percentage: BigDecimal?,
    @SerializedName(name = "number") private val _number: BigDecimal?,
    @SerializedName(name = "numberInMoneyPoint") private val _numberInMoneyPoint: BigDecimal?,
    @SerializedName(name = "status") private val _status: String,
    @SerializedName(name = "discountType") private val _discountType: String,
    @SerializedName(name = "redemptionType") private val _redemptionType: String,
    @SerializedName(name = "isValid") private val _isValid: Boolean?,
    @SerializedName(name = "title") private val _title: String?,
    @SerializedName(name = "description") private val _description: String?,
    @SerializedName(name = "productsUrl") private val _productsUrl: String?,
    @SerializedName(name = "hasConstraints") private val _hasConstraints: Boolean?,
    @SerializedName(name = "minimumProductPrice") private val _minimumProductPrice: BigDecimal?,
    @SerializedName(name = "maximumProductPrice") private val _maximumProductPrice: BigDecimal?,
    @SerializedName(name = "minimumOrderPrice") private val _minimumOrderPrice: BigDecimal?,
    @SerializedName(name = "maximumOrderPrice") private val _maximumOrderPrice: BigDecimal?,
    @SerializedName(name = "expiredAt") private val _expiredAt: Date?,
    @SerializedName(name = "purchasePlanTypes") private val _purchasePlanTypes: List<String>? = null,
    @SerializedName(name = "productGroups") private val _productGroups: List<String>? = null,
    @SerializedName(name = "courses") private val _courses: List<String>? = null,
    @SerializedName(name = "allowForPaymentMethods") private val _allowForPaymentMethods: List<String>? = null,
    @SerializedName(name = "quotaPerUser") private val _quotaPerUser: QuotaResponse? = null,
    @SerializedName(name = "availableDaysAfterIncubating") override val availableDaysAfterIncubating: Int? = null
) : Coupon {
    override val percentage: BigDecimal
        get() = _percentage.orZero()

    // The money-point amount takes precedence over the plain number.
    override val number: BigDecimal
        get() = _numberInMoneyPoint ?: _number.orZero()

    // Any string other than "PERCENTAGE" or "NUMBER" throws IllegalStateException on every read,
    // so adding a server-side type breaks callers until it is mapped here.
    override val discountType: DiscountType
        get() = when (_discountType) {
            "PERCENTAGE" -> DiscountType.PERCENTAGE
            "NUMBER" -> DiscountType.NUMBER
            else -> throw IllegalStateException("invalid type: $_discountType")
        }

    // Unlike discountType, an unrecognised value is kept in UnknownRedemptionType rather than
    // thrown, so new server values pass through.
    val redemptionType: RedemptionType
        get() = when (_redemptionType) {
            "SINGLE" -> KnownRedemptionType.SINGLE
            "MULTIPLE" -> KnownRedemptionType.MULTIPLE
            else -> UnknownRedemptionType(_redemptionType)
        }

    val title: String
        get() = _title ?: ""

    override val isValid: Boolean
        get() = _isValid.orFalse()

    override val description: String
        get() = _description ?: ""

    val productsUrl: String
        get() = _productsUrl ?: ""

    override val hasConstraints: Boolean
        get() = _hasConstraints.orFalse()

    // An absent bound reads as zero, so a real zero limit and a missing one look the same to
    // callers.
    override val minimumProductPrice: BigDecimal
        get() = _minimumProductPrice.orZero()

    override val maximumProductPrice: BigDecimal
        get() = _maximumProductPrice.orZero()

    override val minimumOrderPrice: BigDecimal
        get() = _minimumOrderPrice.orZero()

    override val maximumOrderPrice: BigDecimal
        get() = _maximumOrderPrice.orZero()

    // A missing expiry falls back to initTime instead of null, so callers must treat that value as
    // "no date".
    override val expiredAt: Date
        get() = _expiredAt ?: initTime

    // Each element goes through toPurchasePlanType. A null list becomes empty, same as an empty
    // list.
    override val purchasePlanType: List<PurchasePlanType>
        get() = _purchasePlanTypes?.map(::toPurchasePlanType) ?: emptyList()

    override val courses: List<String>
        get() = _courses ?: emptyList()

    override val productGroups: List<String>
        get() = _productGroups ?: emptyList()

    override val allowForPaymentMethods: List<PaymentMethodBase>
        get() = _allowForPaymentMethods?.map(::toPaymentMethod) ?: emptyList()

    // Stays null when absent. There is no default quota.
    override val quotaPerUser: Quota?
        get() = _quotaPerUser
}

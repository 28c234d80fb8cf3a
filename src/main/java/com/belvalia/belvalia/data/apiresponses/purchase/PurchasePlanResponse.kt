/*
 * Holds one purchase plan as Moshi decodes it from API JSON. Every raw field is nullable with a
 * null default, so missing keys still decode. Getters derive non-null or interpreted values: an id
 * with fallbacks, a price, a category, a type, and an offer price. Each getter is computed again
 * on every read, and none of them stores state.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import app.core2.NullSafeDefaults
import product.ProductTypeMapper
import course2.CourseSummary
import course2.Category
import course2.FlagBase
import course2.OrderStatus2
import course2.UnknownCategory
import java.math.BigDecimal

data class PurchasePlanResponse(
    @Json(name = "_id")
    val _id: String? = null,

    @Json(name = "id")
    val _idInCourse: String? = null,

    @Json(name = "required")
    val required: Required? = null,

    @Json(name = "extraInfo")
    val extraInfo: ExtraInfo? = null,

    @Json(name = "type")
    val _type: String? = null,

    @Json(name = "orderCount")
    val orderCount: Int? = null,

    @Json(name = "soldCount")
    val soldCount: Int? = null,

    @Json(name = "deprecated")
    val deprecated: Boolean? = null,

    @Json(name = "priceInMoneyPoint")
    val _priceInMoneyPoint: BigDecimal? = null,

    @Json(name = "category")
    val _category: String? = null,

    @Json(name = "currencyCode")
    val currencyCode: String? = null,

    @Json(name = "basePricingInfo")
    val basePricingInfo: BasePricingInfo? = null,

    @Json(name = "course")
    val course: CourseResponse? = null,

    @Json(name = "productId")
    val productId: String? = null,

    @Json(name = "moneyPoints")
    val moneyPoints: BigDecimal? = null,

    @Json(name = "allowCoupon")
    val allowCoupon: Boolean? = null,

    @Json(name = "allowBelvaliaPoint")
    val allowBelvaliaPoint: Boolean? = null,

    @Json(name = "isLimitedTimeOffer")
    val isLimitedTimeOffer: Boolean? = null
) {
    /**
     * Uses the "_id" key first, then "id", then an empty string. For example, JSON with only
     * "id":"p1" yields "p1".
     */
    val id: String get() {
        return this._id ?: this._idInCourse ?: ""
    }

    /**
     * Null handling for the raw price is left to NullSafeDefaults.orZeroDecimal.
     */
    val price: BigDecimal get() {
        return NullSafeDefaults.orZeroDecimal(this._priceInMoneyPoint)
    }

    /**
     * Matching is exact and case-sensitive, so "course" or a null category becomes an
     * UnknownCategory that keeps the raw value.
     */
    val category: Category get() {
        return when (this._category) {
            "ARTICLE" -> OrderStatus2.ARTICLE
            "LIVE_EVENT" -> OrderStatus2.LIVE_EVENT
            "ACTIVITY" -> OrderStatus2.ACTIVITY
            "SERVICE" -> OrderStatus2.SERVICE
            "KNOWLEDGE_COLLECTION" -> OrderStatus2.KNOWLEDGE_COLLECTION
            "COURSE" -> OrderStatus2.COURSE
            else -> UnknownCategory(this._category)
        }

    }

    val type: FlagBase get() {
        return ProductTypeMapper.parse(this._type)
    }

    /**
     * Returns the raw price, which may be null, only when isLimitedTimeOffer is exactly true. A
     * false or missing flag gives null.
     */
    val limitedTimePrice: BigDecimal? get() {
        return when {
            isLimitedTimeOffer == true -> _priceInMoneyPoint
            else -> null
        }
    }

    /**
     * extraInfo is a val, so the smart cast after the null check compiles.
     */
    val numSoldTickets: Int? get() {
        return when {
            extraInfo != null -> extraInfo.numSoldTickets
            else -> null
        }
    }

}

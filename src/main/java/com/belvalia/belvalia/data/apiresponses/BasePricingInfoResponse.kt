/*
 * Carries pricing from JSON as BigDecimal for exact decimal amounts; each field defaults to null.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json
import java.math.BigDecimal

data class BasePricingInfoResponse(
        @Json(name = "price") val price: BigDecimal? = null,
        @Json(name = "preOrderedPrice") val preOrderedPrice: BigDecimal? = null,
        @Json(name = "currencyCode") val currencyCode: String? = null
)

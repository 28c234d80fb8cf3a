/*
 * Moshi-mapped price and currency code; either stays null when absent from the JSON.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import com.squareup.moshi.Json

data class BasePricingInfo(
    @Json(name = "price") val price: BigDecimal? = null,
    @Json(name = "currencyCode") val currencyCode: String? = null
)

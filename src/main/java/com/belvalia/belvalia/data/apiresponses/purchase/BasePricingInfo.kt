package com.belvalia.belvalia.data.apiresponses.purchase

import java.math.BigDecimal
import com.squareup.moshi.Json as o_2

/**
 * Both fields default to null, so either one may be absent.
 */
data class BasePricingInfo(
    @o_2(name = "price") val price: BigDecimal? = null,
    @o_2(name = "currencyCode") val currencyCode: String? = null
)

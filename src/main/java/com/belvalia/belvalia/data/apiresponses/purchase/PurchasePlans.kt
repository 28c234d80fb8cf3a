/*
 * Wraps the "purchasePlans" array, which is non-null and has no default.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class PurchasePlans(
    @Json(name = "purchasePlans")
    val purchasePlans: List<PurchasePlanResponse>
)

/*
 * Carries a contract record decoded from JSON. Every field is nullable with a null default, so
 * missing keys stay null. createdAt is kept as a raw string, not a parsed Date.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ContractResponse(
    @Json(name = "paymentPlanTypes") val paymentPlanTypes: List<String>? = null,
    @Json(name = "hidden") val hidden: Boolean? = null,
    @Json(name = "_id") val id: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "chargePlanType") val chargePlanType: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "url") val url: String? = null
)

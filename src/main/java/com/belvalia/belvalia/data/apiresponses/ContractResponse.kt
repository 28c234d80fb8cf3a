package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Every field is nullable with a null default, so any may be absent. createdAt stays a raw string
 * rather than a Date.
 */
data class ContractResponse(
    @o_2(name = "paymentPlanTypes") val paymentPlanTypes: List<String>? = null,
    @o_2(name = "hidden") val hidden: Boolean? = null,
    @o_2(name = "_id") val id: String? = null,
    @o_2(name = "title") val title: String? = null,
    @o_2(name = "type") val type: String? = null,
    @o_2(name = "status") val status: String? = null,
    @o_2(name = "chargePlanType") val chargePlanType: String? = null,
    @o_2(name = "createdAt") val createdAt: String? = null,
    @o_2(name = "url") val url: String? = null
)

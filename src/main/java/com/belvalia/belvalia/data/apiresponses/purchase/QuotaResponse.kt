/*
 * Decodes a user's quota and exposes it through the Quota interface.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json
import course2.Quota

data class QuotaResponse(
    @Json(name = "user") val user: String,
    @Json(name = "quota") override val quota: Int? = null
) : Quota

/*
 * Moshi-parsed success criteria holding a sold ticket count, null by default.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class SuccessCriteriaResponse(
    @Json(name = "numSoldTickets") val numSoldTickets: Int? = null
)

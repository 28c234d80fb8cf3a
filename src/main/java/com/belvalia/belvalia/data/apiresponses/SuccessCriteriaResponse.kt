package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * The null default lets SuccessCriteriaResponse() be built with no arguments.
 */
data class SuccessCriteriaResponse(
    @o_2(name = "numSoldTickets") val numSoldTickets: Int? = null
)

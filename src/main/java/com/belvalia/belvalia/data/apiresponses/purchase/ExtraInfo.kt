package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json as o_2

/**
 * Both counts default to null, so either may be absent.
 */
data class ExtraInfo(
    @o_2(name = "numSoldTickets") val numSoldTickets: Int? = null,
    @o_2(name = "numVoucher") val numVoucher: Int? = null
)

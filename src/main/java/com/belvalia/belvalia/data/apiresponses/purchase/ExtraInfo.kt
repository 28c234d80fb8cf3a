/*
 * Moshi-mapped optional counts; each stays null when the JSON lacks its key.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class ExtraInfo(
    @Json(name = "numSoldTickets") val numSoldTickets: Int? = null,
    @Json(name = "numVoucher") val numVoucher: Int? = null
)

/*
 * Holds a purchase result's token, status and order id, each nullable and defaulting to null.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class Result(
    @Json(name = "token") val token: String? = null,
    @Json(name = "status") val status: Status? = null,
    @Json(name = "orderId") val orderId: String? = null
)

/*
 * Moshi-mapped reply whose single field, orderId, is required and non-null.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

data class PendingOrderResponse(
    @Json(name = "orderId") val orderId: String
)

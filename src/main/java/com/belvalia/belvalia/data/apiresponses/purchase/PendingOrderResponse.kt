package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json as o_2

/**
 * Declared non-null, unlike the optional fields in sibling responses.
 */
data class PendingOrderResponse(
    @o_2(name = "orderId") val orderId: String
)

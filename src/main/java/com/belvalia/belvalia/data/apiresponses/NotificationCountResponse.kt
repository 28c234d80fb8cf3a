package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Unlike the other responses here, count is a non-null Int with no default.
 */
data class NotificationCountResponse(
    @o_2(name = "count")
    val count: Int
)

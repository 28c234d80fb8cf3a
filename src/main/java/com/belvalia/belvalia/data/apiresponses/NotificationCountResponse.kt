/*
 * Holds the unread-notification count Moshi reads from the JSON "count" field.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class NotificationCountResponse(
    @Json(name = "count")
    val count: Int
)

/*
 * Update urgency values that Moshi maps from identically named JSON strings.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

enum class AppUpdateType {
    @Json(name = "NONE")
    NONE,
    @Json(name = "FORCE")
    FORCE,
    @Json(name = "RECOMMEND")
    RECOMMEND
}

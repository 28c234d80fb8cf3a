/*
 * Purchase outcome states, each mapped by Moshi from the matching uppercase JSON string.
 */
package com.belvalia.belvalia.data.apiresponses.purchase

import com.squareup.moshi.Json

enum class Status {
    @Json(name = "SUCCEED")
    SUCCEED,
    @Json(name = "FAILED")
    FAILED,
    @Json(name = "PENDING")
    PENDING,
    @Json(name = "ERROR")
    ERROR
}

/*
 * Lists campaign kinds, each mapped by Moshi to the same JSON string.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

enum class Campaign {
  @Json(name = "HOT") HOT,
  @Json(name = "COUNT_DOWN") COUNT_DOWN,
  @Json(name = "LATEST_PUBLISHED") LATEST_PUBLISHED,
}

package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * Every field defaults to null, so any key missing from the payload still parses.
 */
data class CoverImageResponse(
    @o_2(name = "_id") val id: String? = null,
    @o_2(name = "url") val url: String? = null,
    @o_2(name = "height") val height: Double? = null,
    @o_2(name = "width") val width: Double? = null
)

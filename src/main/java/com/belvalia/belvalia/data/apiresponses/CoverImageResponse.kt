/*
 * Holds a cover image's id, URL, height and width as decoded from JSON, with every field nullable.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class CoverImageResponse(
    @Json(name = "_id") val id: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "height") val height: Double? = null,
    @Json(name = "width") val width: Double? = null
)

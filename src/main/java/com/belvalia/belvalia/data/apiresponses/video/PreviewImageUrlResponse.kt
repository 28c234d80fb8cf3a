/*
 * Wraps a preview image source and its per-width URLs; BasicVideoInfoResponse reads only images.
 */
package com.belvalia.belvalia.data.apiresponses.video

import com.squareup.moshi.Json

data class PreviewImageUrlResponse(
    @Json(name = "source")
    val source: String?,
    @Json(name = "images")
    val images: DimensionResponse?
)

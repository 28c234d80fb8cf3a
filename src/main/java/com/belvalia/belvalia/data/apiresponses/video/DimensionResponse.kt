/*
 * Holds three preview image URLs for fixed widths, each empty when the JSON lacks it, and picks
 * one by ImageWidth.
 */
package com.belvalia.belvalia.data.apiresponses.video

import com.squareup.moshi.Json
import course2.ImageWidth

data class DimensionResponse(
    @Json(name = "DIMENSION_W300")
    private val _dimensionW300: String?,
    @Json(name = "DIMENSION_W600")
    private val _dimensionW600: String?,
    @Json(name = "DIMENSION_W1000")
    private val _dimensionW1000: String?
) {

    val dimensionW1000: String
        get() = _dimensionW1000.orEmpty()
    val dimensionW300: String
        get() = _dimensionW300.orEmpty()
    val dimensionW600: String
        get() = _dimensionW600.orEmpty()

    /**
     * Although the return type is nullable, the result is never null. Each branch reads a
     * defaulted property, so a missing URL comes back as "". The when has no else branch, so it
     * covers every ImageWidth case.
     */
    fun getImageWithWidth(
        width: ImageWidth
    ): String? {
        val value = when (width) {
            ImageWidth.W1000 -> dimensionW1000
            ImageWidth.W600 -> dimensionW600
            ImageWidth.W300 -> dimensionW300
        }
        return value
    }
}

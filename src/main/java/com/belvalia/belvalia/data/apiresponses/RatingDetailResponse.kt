/*
 * Moshi rating summary whose public getters turn missing JSON fields into 0.0, 0, or a five-slot
 * list of zeros.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class RatingDetailResponse(
    @Json(name = "averageRating")
    private val _averageRating: Double? = null,

    @Json(name = "ratingCount")
    private val _ratingCount: Int? = null,

    @Json(name = "ratingCountList")
    private val _ratingCountList: List<Int>? = null
) {

    val averageRating: Double
        get() = _averageRating ?: 0.0

    val ratingCount: Int
        get() = _ratingCount ?: 0

    val ratingCountList: List<Int>
        get() = _ratingCountList ?: listOf(0,0,0,0,0)

    /**
     * star counts from 1, so getStarCount(1) reads index 0; a star outside 1 to the list size
     * throws IndexOutOfBoundsException.
     */
    fun getStarCount(star: Int): Int {
        return ratingCountList[star - 1]
    }

}

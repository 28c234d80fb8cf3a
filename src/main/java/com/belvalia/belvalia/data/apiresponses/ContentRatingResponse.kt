/*
 * Holds two rating strings and checks each for exactly "LEVEL_0"; a null or differently cased
 * value gives false.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ContentRatingResponse(
    @Json(name = "brief") val brief: String? = null,
    @Json(name = "content") val content: String? = null
) {

    fun isBriefRatingLevel0(): Boolean {
        return brief == "LEVEL_0"
    }

    fun isContentRatingLevel0(): Boolean {
        return content == "LEVEL_0"
    }

}

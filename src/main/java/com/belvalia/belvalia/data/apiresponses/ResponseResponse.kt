/*
 * Moshi model for the reply to a review; ReviewResponse reads only its content.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ResponseResponse(
    @Json(name = "content")
    val content: String? = null,

    @Json(name = "edited")
    val edited: Boolean? = null,

    @Json(name = "postTime")
    val postTime: String? = null
)

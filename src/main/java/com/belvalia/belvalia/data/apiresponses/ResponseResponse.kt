package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * ReviewResponse reads only content, and turns a null response or null content into an empty
 * string.
 */
data class ResponseResponse(
    @o_2(name = "content")
    val content: String? = null,

    @o_2(name = "edited")
    val edited: Boolean? = null,

    @o_2(name = "postTime")
    val postTime: String? = null
)

package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * errorCode stays null when the payload has no such key.
 */
data class ErrorCodeResponse(
    @o_2(name = "errorCode") val errorCode: Int? = null
)

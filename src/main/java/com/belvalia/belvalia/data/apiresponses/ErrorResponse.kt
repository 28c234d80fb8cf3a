package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * The type of the data payload is chosen by the caller.
 */
data class ErrorResponse<T>(
    @o_2(name = "name") val name: String? = null,
    @o_2(name = "message") val message: String? = null,
    @o_2(name = "errorCode") val errorCode: Int? = null,
    @o_2(name = "status") val status: Int? = null,
    @o_2(name = "data") val data: T? = null,
    @o_2(name = "statusCode") val statusCode: String? = null
)

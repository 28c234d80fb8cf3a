/*
 * Decodes an error body whose data payload has the caller-chosen type T. Any absent key stays
 * null. status is numeric, while statusCode is kept as text.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ErrorResponse<T>(
    @Json(name = "name") val name: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "errorCode") val errorCode: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "data") val data: T? = null,
    @Json(name = "statusCode") val statusCode: String? = null
)

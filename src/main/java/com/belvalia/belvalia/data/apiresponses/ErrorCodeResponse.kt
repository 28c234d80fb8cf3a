/*
 * Decodes only an optional numeric errorCode from an error response body.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class ErrorCodeResponse(
    @Json(name = "errorCode") val errorCode: Int? = null
)

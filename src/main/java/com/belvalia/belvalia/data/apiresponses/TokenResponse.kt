/*
 * Moshi-parsed token reply whose token field is declared non-null, so it is required.
 */
package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json

data class TokenResponse(
    @Json(name = "token") val token: String
)

package com.belvalia.belvalia.data.apiresponses

import com.squareup.moshi.Json as o_2

/**
 * token is non-nullable with no default, so every instance carries a value.
 */
data class TokenResponse(
    @o_2(name = "token") val token: String
)

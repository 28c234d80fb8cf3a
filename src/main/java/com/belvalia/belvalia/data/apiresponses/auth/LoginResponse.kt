/*
 * Pairs the token string with an AuthType that Moshi decodes from the LOGIN, SIGNUP or BINDING
 * name.
 */
package com.belvalia.belvalia.data.apiresponses.auth

import com.squareup.moshi.Json

data class LoginResponse(
    @Json(name = "token")
    val token: String,

    @Json(name = "authType")
    val authType: AuthType
)

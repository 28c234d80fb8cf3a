/*
 * Auth kinds whose @Json names equal their value strings, so JSON text and value always match.
 */
package com.belvalia.belvalia.data.apiresponses.auth

import com.squareup.moshi.Json

enum class AuthType(val value: String) {
    @Json(name = "LOGIN")
    LOGIN("LOGIN"),

    @Json(name = "SIGNUP")
    SIGNUP("SIGNUP"),

    @Json(name = "BINDING")
    BINDING("BINDING");
}

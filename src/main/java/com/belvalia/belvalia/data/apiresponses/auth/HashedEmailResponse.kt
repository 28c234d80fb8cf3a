/*
 * Carries the hashedEmail string that Moshi reads from a JSON response.
 */
package com.belvalia.belvalia.data.apiresponses.auth

import com.squareup.moshi.Json

data class HashedEmailResponse(
    @Json(name = "hashedEmail")
    val hashedEmail: String
)

/*
 * Holds the account count that Moshi reads from the JSON accounts key.
 */
package com.belvalia.belvalia.data.apiresponses.auth

import com.squareup.moshi.Json

data class AccountsResponse(
    @Json(name = "accounts")
    val accounts: Int
)

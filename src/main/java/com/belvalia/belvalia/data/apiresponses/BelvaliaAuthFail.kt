/*
 * Carries an authentication failure body decoded by Moshi, in which any field may be missing.
 * Private nullable fields take the raw JSON, and public getters give non-null values computed on
 * each read.
 */
package com.belvalia.belvalia.data.apiresponses

import app.api.AuthProvider
import app.core2.orZero
import com.squareup.moshi.Json

data class BelvaliaAuthFail(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "duplicatedAccounts")
    private val _duplicatedAccounts: List<DuplicatedAccount>? = null,
    @Json(name = "duplicatedAccountsLength")
    private val _duplicatedAccountsLength: Int? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "authProvider")
    private val _authProvider: String? = null
) {
    /**
     * A missing list reads as an empty list.
     */
    val duplicatedAccounts: List<DuplicatedAccount>
        get() = _duplicatedAccounts.orEmpty()

    val duplicatedAccountsLength: Int
        get() = _duplicatedAccountsLength.orZero()

    val authProvider: AuthProvider
        get() = AuthProvider.fromValue(_authProvider.orEmpty())

    /**
     * Known values of type, which callers compare type against.
     */
    companion object {
        const val TYPE_EMAIL_MISSING = "EMAIL_MISSING"
        const val TYPE_EMAIL_DUPLICATED = "EMAIL_DUPLICATED"
        const val TYPE_THIRD_PARTY_AUTH_FAILED = "THIRD_PARTY_AUTH_FAILED"
    }
}

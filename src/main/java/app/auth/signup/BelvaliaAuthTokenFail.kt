/*
 * Login failure for a provider whose server reply type was THIRD_PARTY_AUTH_FAILED.
 */
package app.auth.signup

import app.api.AuthProvider

data class BelvaliaAuthTokenFail(
    val provider: AuthProvider,
) : LoginFailure()

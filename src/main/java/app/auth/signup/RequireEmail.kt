/*
 * Login failure for a 400 EMAIL_MISSING reply, holding the provider token and provider.
 */
package app.auth.signup

import app.api.AuthProvider

data class RequireEmail(
    val token: String,
    val provider: AuthProvider,
) : LoginFailure()

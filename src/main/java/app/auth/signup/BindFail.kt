/*
 * Failure to link a provider to the account, with a nullable cause.
 */
package app.auth.signup

import app.api.AuthProvider

data class BindFail(
    val provider: AuthProvider,
    val throwable: Throwable?,
) : LoginFailure()

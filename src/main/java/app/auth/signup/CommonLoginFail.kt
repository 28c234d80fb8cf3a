/*
 * Catch-all login failure used when no more specific event matches the error.
 */
package app.auth.signup

data class CommonLoginFail(
    val throwable: Throwable?,
) : LoginFailure()

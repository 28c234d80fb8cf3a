/*
 * Failure to unlink a provider from the account; the cause may be null.
 */
package app.auth.signup

data class UnbindFail(
    val throwable: Throwable?,
) : LoginFailure()

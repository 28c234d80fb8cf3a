/*
 * Password-login failure with its cause, which may be null.
 */
package app.auth.signup

data class LoginFail(
    val throwable: Throwable?,
) : LoginFailure()

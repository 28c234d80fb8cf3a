/*
 * Sign-up failure carrying its cause, which may be null.
 */
package app.auth.signup

data class SignupFail(
    val throwable: Throwable?,
) : LoginFailure()

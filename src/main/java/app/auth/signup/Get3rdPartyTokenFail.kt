/*
 * Login failure for a NetworkException, carrying its underlying cause when it has one.
 */
package app.auth.signup

data class Get3rdPartyTokenFail(
    val throwable: Throwable?,
) : LoginFailure()

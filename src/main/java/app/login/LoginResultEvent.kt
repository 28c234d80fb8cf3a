/*
 * Two outcomes of a login, each a single shared object.
 */
package app.login

/** How a username-and-password login ended, sent once to the login screen. */
sealed class LoginResultEvent {
    object Success : LoginResultEvent()
    object Error : LoginResultEvent()
}

/*
 * Runs an email-and-password login and reports the outcome to the owning view model as a success
 * event or a failure.
 */
package app.auth.signup

import app.logging.Logger2
import app.core2.Event

internal class LoginAccountContinuation(
  private val owner: LoginViewModel,
  private val email: String,
  private val password: String,
) {

  suspend operator fun invoke() {
    try {
      owner.accountManager.loginWithCredentials(email, password)
      // Reached only when the login call returns without throwing.
      owner.getMutableLoginSuccessEvent().value = Event(Unit)
    } catch (e: Throwable) {
      Logger2.error(e, "Login account failed")
      owner.postLoginFail(LoginFail(e))
    }
  }
}

/*
 * Asks the user API to refresh the session, logging any error instead of rethrowing it.
 */
package app.auth.signup

import app.logging.Logger2

internal class RefreshSessionContinuation(
  private val owner: LoginViewModel,
) {

  suspend operator fun invoke() {
    try {
      owner.accountManager.userApi.refreshSession()
    } catch (e: Throwable) {
      Logger2.error(e)
    }
  }
}

/*
 * Hands a LINE uid to the account manager's provider login in binding mode, with no referrer and
 * remember-me off.
 */
package app.auth.signup

import app.api.AuthProvider
import com.belvalia.belvalia.data.apiresponses.auth.AuthType

internal class LinkLineAccountContinuation(
  private val owner: LoginViewModel,
) {

  suspend operator fun invoke(lineUid: String) {
    owner.accountManager.loginWithProvider(lineUid, AuthProvider.LINE, AuthType.BINDING, null, false)
  }
}

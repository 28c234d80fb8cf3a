/*
 * Signs up through a provider login: the provider, referrer and remember-me choice are fixed at
 * construction, and each call supplies the token.
 */
package app.auth.signup

import app.api.AuthProvider
import com.belvalia.belvalia.data.apiresponses.auth.AuthType

internal class SignupAccountContinuation(
  private val owner: LoginViewModel,
  private val provider: AuthProvider,
  private val referrerName: String?,
  private val rememberMe: Boolean,
) {

  suspend operator fun invoke(token: String) {
    owner.accountManager.loginWithProvider(token, provider, AuthType.SIGNUP, referrerName, rememberMe)
  }
}

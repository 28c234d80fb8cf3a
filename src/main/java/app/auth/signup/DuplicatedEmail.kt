/*
 * Login event for a 400 EMAIL_DUPLICATED reply, keeping the server details, provider, token and
 * intended email.
 */
package app.auth.signup

import app.api.AuthProvider
import com.belvalia.belvalia.data.apiresponses.BelvaliaAuthFail
import com.belvalia.belvalia.ui.login.OriginSignupInfo

data class DuplicatedEmail(
    val info: BelvaliaAuthFail,
    val provider: AuthProvider,
    val signupInfo: OriginSignupInfo,
) : LoginEvent()

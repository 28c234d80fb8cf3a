/*
 * One-argument callback for the account settings screen. The tag decides how the untyped argument
 * is read. Tag 0 expects a Boolean and navigates to one of two email dialogs. Any other tag
 * expects an email string: it checks the string against the email regex, then either resets the
 * progress label or starts an email login in the view model's scope.
 */
package app.accountsettings

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import validation.ValidationRegex
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.accountsettings.AccountSettings
import kotlinx.coroutines.launch

class SettingsListener(
    val settings: AccountSettings,
    val tag: Int
) : Function1<Any, Unit> {

    override fun invoke(argument: Any) {
        when (tag) {
            0 -> {
                val booleanValue = argument as Boolean
                with(settings) {
                    // False opens the resend-verify-email result dialog, and true opens the
                    // verify-email warning dialog.
                    findNavController().navigate(if (!booleanValue) {
                        R.id.action_accountSettingsFragment_to_resendVerifyEmailResultDialogFragment
                    } else {
                        R.id.action_accountSettingsFragment_to_verifyEmailWarningDialogFragment
                    })
                }
            }
            else -> {
                val email = argument as String
                settings.userViewModel.run {
                    // LOADING is set before validation, so a non-matching string goes from LOADING
                    // straight back to IDLE.
                    this.uiEvents.value = ProgressLabelLambda.LOADING
                    val isEmail = ValidationRegex.EMAIL_REGEX.regex().matches(email)
                    // loadingState holds the match result, so it stays true only while a login is
                    // launched.
                    this.loadingState.value = isEmail
                    if (!isEmail) {
                        this.uiEvents.value = ProgressLabelLambda.IDLE
                    } else {
                        viewModelScope.launch { requestEmailLogin(this@run, email) }
                    }
                }
            }
        }
    }
}

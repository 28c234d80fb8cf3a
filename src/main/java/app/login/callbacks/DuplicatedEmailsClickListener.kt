package app.login.callbacks

import android.view.View
import app.api.AuthProvider
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.ui.login.DuplicatedEmailsFragment

/** Kind 0 navigates back; any other kind retries the original sign-up. */
class DuplicatedEmailsClickListener(private val fragment: DuplicatedEmailsFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            else -> {
                val navArgs = fragment.args
                val originInfo = navArgs.originInfo
                val emailAuthViewModel = fragment.authViewModel
                // The provider comes from the view model, not from the navigation arguments.
                val authProvider = emailAuthViewModel.targetLoginProvider.value
                val loginViewModel = fragment.loadingStateViewModel
                val email = originInfo.email
                // A sign-up from the register screen (BELVALIA) retries with the stored account and
                // password, and the other providers reuse the stored token. Null fields become empty
                // strings, except the email on the provider path.
                if (authProvider == AuthProvider.BELVALIA) {
                    loginViewModel.signUp(
                        originInfo.account.orEmpty(),
                        originInfo.password.orEmpty(),
                        email.orEmpty(),
                        true
                    )
                } else {
                    // The provider is read again and asserted non-null, so a null value here
                    // throws.
                    loginViewModel.loginWithProvider(
                        emailAuthViewModel.targetLoginProvider.value!!,
                        { originInfo.token.orEmpty() },
                        email,
                        true
                    )
                }
            }
        }
    }
}

package app.login.callbacks

import android.view.View
import app.api.AuthProvider
import app.auth.signup.SignupRequest
import app.course.ui.CourseUiHelpers
import com.belvalia.belvalia.ui.login.DuplicatedEmailsFragment

/** Kind 0 navigates back; any other kind retries the original sign-up. */
class DuplicatedEmailsClickListener(private val fragment: DuplicatedEmailsFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> CourseUiHelpers.findNavController(fragment).v()
            else -> {
                val navArgs = fragment.args
                val originInfo = navArgs.originInfo
                val emailAuthViewModel = fragment.emailAuthViewModel
                // The provider comes from the view model, not from the navigation arguments.
                val authProvider = emailAuthViewModel.authProvider.value.value
                val loginViewModel = fragment.loginViewModel
                val email = originInfo.email
                // Email retries with the stored account and password, and the other providers
                // reuse the stored token. Null fields become empty strings, except the email on
                // the provider path.
                if (authProvider == AuthProvider.EMAIL) {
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
                        emailAuthViewModel.authProvider.value.value!!,
                        SignupRequest(originInfo.token.orEmpty(), null),
                        email,
                        true
                    )
                }
            }
        }
    }
}

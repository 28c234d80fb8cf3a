/*
 * Routes a login-screen button click through the bound LoginFragment's analytics, auth ViewModel
 * and NavController. For the three social providers it logs the provider, then passes
 * loginWithProvider a lambda that starts that provider's sign-in through the fragment's
 * authLifecycleObserver. The remaining cases navigate directly. All work runs inside
 * with(fragment), so the unqualified members belong to the fragment.
 */
package app.login.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.api.AuthProvider
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.login.LoginFragment

/**
 * clickType 0 is Google, 1 Facebook, 2 LINE, 3 the BELVALIA login screen. Any other value opens
 * signup.
 */
class LoginClickListener(val fragment: LoginFragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        with(fragment) {
            when (clickType) {
                0 -> {
                    AuthProvider.GOOGLE.also { provider ->
                        analyticsManager.sendQuizEvent(provider)
                        // The sign-in lambda is handed to the ViewModel rather than called here,
                        // so whether and when it runs is decided by loginWithProvider. The null
                        // and false arguments are the same for each provider.
                        authViewModelLazy.value.loginWithProvider(provider, {
                            authLifecycleObserver.signInWithGoogle(requireContext())
                        }, null, false)
                    }
                }
                1 -> {
                    AuthProvider.FACEBOOK.also { provider ->
                        analyticsManager.sendQuizEvent(provider)
                        authViewModelLazy.value.loginWithProvider(provider, {
                            // Facebook is given the fragment itself, while Google and LINE get a
                            // Context from requireContext.
                            authLifecycleObserver.loginWithFacebook(fragment)
                        }, null, false)
                    }
                }
                2 -> {
                    AuthProvider.LINE.also { provider ->
                        analyticsManager.sendQuizEvent(provider)
                        authViewModelLazy.value.loginWithProvider(provider, {
                            authLifecycleObserver.signInWithLine(requireContext())
                        }, null, false)
                    }
                }
                // BELVALIA only logs the event and navigates. It does not go through
                // loginWithProvider.
                3 -> {
                    analyticsManager.sendQuizEvent(AuthProvider.BELVALIA)
                    findNavController().navigate(R.id.action_loginFragment_to_loginBelvaliaFragment)
                }
                else -> {
                    findNavController().navigate(R.id.action_loginFragment_to_signupBelvaliaFragment)
                }
            }
        }
    }
}

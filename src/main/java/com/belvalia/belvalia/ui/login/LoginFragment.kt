package com.belvalia.belvalia.ui.login

import app.analytics2.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.auth.SocialSignInObserver
import app.common2.LoadingFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.api.AuthProvider
import app.auth.signup.LoginViewModel

/**
 * Entry screen offering social, email and sign-up login, and closing the activity once login
 * succeeds.
 */
@AndroidEntryPoint
class LoginFragment : LoadingFragment(R.layout.fragment_login) {
    /**
     * Activity-scoped, so the same instance is kept while moving between fragments of this
     * activity.
     */
    private val authViewModel: LoginViewModel by activityViewModels()

    private lateinit var binding: FragmentLoginBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var loginComponent: AnalyticsTracker
    private lateinit var authLifecycleObserver: SocialSignInObserver

    override val loadingState: LoginViewModel
        get() = authViewModel

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results reach this fragment through the deprecated callback, so they are passed on to
        // the observer set in onCreate.
        authLifecycleObserver.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authLifecycleObserver = SocialSignInObserver(requireActivity().activityResultRegistry)
        lifecycle.addObserver(authLifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's main nav host, not this fragment's own controller; the cast fails if
        // that id is missing or is not a NavHostFragment.
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentById(
            R.id.navHostFragmentActivityMain,
        )
        navController = (navHostFragment as NavHostFragment).navController
        binding.loginMotionLayout.I()

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_close -> requireActivity().finish()
                R.id.menu_settings -> navController.navigate(LoginFragmentDirections.actionLoginFragmentToSettingsFragment())
            }
            // Every menu click is reported as handled, even for ids not matched above.
            true
        }

        binding.loginWithGoogle.setOnClickListener {
            // The click is tracked before sign-in starts, so it is counted even when sign-in fails
            // or is cancelled.
            loginComponent.trackLoginOptionClick("google")
            authViewModel.loginWithProvider(
                authProvider = AuthProvider.GOOGLE,
                onProvideLoginResult = authLifecycleObserver::signInWithGoogle,
                optParams = null,
                checkForDuplicate = false,
            )
        }
        binding.loginWithFacebook.setOnClickListener {
            loginComponent.trackLoginOptionClick("facebook")
            authViewModel.loginWithProvider(
                authProvider = AuthProvider.FACEBOOK,
                onProvideLoginResult = authLifecycleObserver::signInWithFacebook,
                optParams = null,
                checkForDuplicate = false,
            )
        }
        binding.loginWithLine.setOnClickListener {
            loginComponent.trackLoginOptionClick("line")
            authViewModel.loginWithProvider(
                authProvider = AuthProvider.LINE,
                onProvideLoginResult = authLifecycleObserver::signInWithLine,
                optParams = null,
                checkForDuplicate = false,
            )
        }
        binding.loginWithBelvalia.setOnClickListener {
            navController.navigate(LoginFragmentDirections.actionLoginFragmentToLoginWithEmailFragment())
        }
        binding.loginSignup.setOnClickListener {
            navController.navigate(LoginFragmentDirections.actionLoginFragmentToSignupFragment())
        }
        // Observed with the view's lifecycle so a recreated view does not add a second observer.
        authViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> requireActivity().finish()
                is Result.Error -> when (result.categoryHint) {
                    // A serialization error goes to onboarding instead of showing a message, and
                    // other errors are displayed.
                    ErrorCategory.SERIALIZATION -> navController.navigate(LoginFragmentDirections.actionLoginFragmentToOnboardingFragment())
                    else -> result.display()
                }
                Result.InProgress -> Unit
                else -> {}
            }
        }
    }
}

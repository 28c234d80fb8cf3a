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
import android.content.Context
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.auth.signup.CancelMarker
import app.auth.signup.DuplicatedEmail
import app.auth.signup.RequireEmail
import app.di.AppComponent
import app.login.callbacks.ActionDuplicatedEmails
import app.login.callbacks.ActionRequireEmail
import app.login.callbacks.LoginClickListener
import com.belvalia.belvalia.BelvaliaApp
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
    val authViewModelLazy: Lazy<LoginViewModel> = activityViewModels()
    private val authViewModel: LoginViewModel get() = authViewModelLazy.value

    private lateinit var binding: FragmentLoginBinding
    private lateinit var navController: NavController

    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    lateinit var authLifecycleObserver: SocialSignInObserver

    override fun getLoadingState(): LoginViewModel = authViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected from the application's component, as Hilt would.
        val component = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        analyticsManager = component.analyticsManager.get() as AnalyticsTracker
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results reach this fragment through the deprecated callback, so they are passed on to
        // the observer set in onCreate.
        authLifecycleObserver.onFacebookActivityResult(requestCode, resultCode, data)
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
        binding.loginMotionLayout.transitionToEnd()

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_close -> requireActivity().finish()
            }
            // Every menu click is reported as handled, even for ids not matched above.
            true
        }

        // 0 Google, 1 Facebook, 2 LINE, 3 the username login, 4 sign-up (LoginClickListener).
        binding.loginWithGoogle.setOnClickListener(LoginClickListener(this, 0))
        binding.loginWithFacebook.setOnClickListener(LoginClickListener(this, 1))
        binding.loginWithLine.setOnClickListener(LoginClickListener(this, 2))
        binding.loginWithBelvalia.setOnClickListener(LoginClickListener(this, 3))
        binding.loginSignup.setOnClickListener(LoginClickListener(this, 4))
        // Observed with the view's lifecycle so a recreated view does not add a second observer.
        // A duplicated e-mail leads to choosing an account, a missing one to the e-mail form (as
        // LoginErrorMapper decides); a cancelled sign-in shows nothing, other failures a message.
        authViewModel.loginResult.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is DuplicatedEmail -> findNavController().navigate(
                    ActionDuplicatedEmails(
                        result.info.duplicatedAccounts.toTypedArray(),
                        result.info.duplicatedAccountsLength,
                        result.provider.value,
                        result.signupInfo,
                    )
                )
                is RequireEmail -> findNavController().navigate(ActionRequireEmail(result.token, result.provider.value))
                CancelMarker -> Unit
                else -> Toast.makeText(requireContext(), R.string.login_fail_message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

package com.belvalia.belvalia.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import app.auth.SocialSignInObserver
import app.common2.LoadingFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentDuplicatedEmailsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.login.callbacks.AuthViewModel
import app.login.callbacks.DuplicatedAccountsAdapter
import app.login.callbacks.DuplicatedEmailsFragmentArgs
import app.api.AuthProvider
import app.auth.signup.LoginViewModel

/**
 * Lists the accounts tied to the duplicated email and lets the user sign in with one of them or
 * sign up anyway.
 */
@AndroidEntryPoint
class DuplicatedEmailsFragment : LoadingFragment(R.layout.fragment_duplicated_emails) {
    /**
     * Fragment-scoped, so the account list is dropped when this screen leaves the back stack.
     */
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Activity-scoped, so the loading state and the login result are shared with the other
     * fragments of this activity.
     */
    private val loadingStateViewModel: LoginViewModel by activityViewModels()
    private val args: DuplicatedEmailsFragmentArgs by navArgs()

    private lateinit var binding: FragmentDuplicatedEmailsBinding
    lateinit var authObserver: SocialSignInObserver

    override val loadingState: LoginViewModel
        get() = loadingStateViewModel

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The deprecated callback is still how results reach this fragment, so they are handed to
        // the observer, which is set in onCreate.
        authObserver.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity's result registry, not the fragment's, and follows this fragment's
        // lifecycle.
        authObserver = SocialSignInObserver(requireActivity().activityResultRegistry)
        lifecycle.addObserver(authObserver)

        // 將畫面傳遞過來的資料傳給 AuthViewModel
        authViewModel.fragmentArgs.value = args
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDuplicatedEmailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = authViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accountAdapter = DuplicatedAccountsAdapter { provider ->
            startAuthProvider(provider)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Closes the whole activity rather than going back one screen.
            requireActivity().finish()
        }
        binding.btnForceSignup.setOnClickListener {
            val action = DuplicatedEmailsFragmentDirections.actionDuplicatedEmailsFragmentToSignupFragment(
                email = args.email,
                refCode = null,
            )
            findNavController().navigate(action)
        }
        binding.listAccount.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // Throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_white1_1dp)!!)
                },
            )
            adapter = accountAdapter
        }

        // Observed with the view's lifecycle so a recreated view does not add a second observer.
        authViewModel.userState.observe(viewLifecycleOwner) { accounts ->
            accountAdapter.submitList(accounts)
        }
        loadingStateViewModel.loginResult.observe(viewLifecycleOwner) { loginResult ->
            when (loginResult) {
                is Result.Success -> activity?.finish()
                is Result.Error -> when (loginResult.categoryHint) {
                    // A serialization error goes to onboarding, and every other error is shown to
                    // the user.
                    ErrorCategory.SERIALIZATION -> view.findNavController().navigate(DuplicatedEmailsFragmentDirections.actionDuplicatedEmailsFragmentToOnboardingFragment())
                    else -> loginResult.display()
                }
                Result.InProgress -> Unit
                else -> {}
            }
        }
    }

    // Only LINE, Google and Facebook can sign in from the duplicated accounts list.
    private fun startAuthProvider(authProvider: AuthProvider) {
        // Any provider other than these three throws, so the adapter must offer only LINE, Google
        // or Facebook.
        val onProvideLoginResult: suspend (LoginResult) -> Any = when (authProvider) {
            AuthProvider.LINE -> { result -> authObserver.signInWithLine(result) }
            AuthProvider.GOOGLE -> { result -> authObserver.signInWithGoogle(result) }
            AuthProvider.FACEBOOK -> { result -> authObserver.signInWithFacebook(result) }
            else -> throw IllegalArgumentException("${authProvider.value} not support")
        }
        loadingStateViewModel.loginWithProvider(
            authProvider = authProvider,
            onProvideLoginResult = onProvideLoginResult,
            optParams = null,
            checkForDuplicate = false,
        )
    }
}

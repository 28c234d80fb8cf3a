/*
 * Shows the accounts that share the e-mail met during sign-in and lets the user pick one to
 * continue with. onCreate hands the navigation arguments to AuthViewModel, whose accounts LiveData
 * is submitted to the list adapter. A tap goes through chooseAccount, which either navigates to
 * the username login screen or starts a provider sign-in on the activity-shared LoginViewModel.
 * This screen observes that view model's loginResult. The SocialSignInObserver is created and
 * registered in onCreate, and onActivityResult forwards Facebook results to it, so that forwarding
 * depends on onCreate having run.
 */
package com.belvalia.belvalia.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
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
import app.login.callbacks.ActionLoginBelvalia
import app.login.callbacks.DuplicatedEmailsClickListener
import app.login.callbacks.duplicatedEmailsLoginWithFacebook
import app.login.callbacks.duplicatedEmailsSignInWithGoogle
import app.login.callbacks.duplicatedEmailsSignInWithLine
import app.api.AuthProvider
import app.auth.signup.CancelMarker
import app.auth.signup.LoginViewModel
import com.belvalia.belvalia.data.apiresponses.DuplicatedAccount

@AndroidEntryPoint
class DuplicatedEmailsFragment : LoadingFragment(R.layout.fragment_duplicated_emails) {
    /**
     * Scoped to this fragment through viewModels(), though the factory that builds it comes from
     * the activity.
     */
    val authViewModel: AuthViewModel by viewModels()
    /**
     * Activity-scoped, so it is the same LoginViewModel instance LoginFragment gets when both run
     * in one activity, and results and loading state are shared between them.
     */
    val loadingStateViewModel: LoginViewModel by activityViewModels()
    val args: DuplicatedEmailsFragmentArgs by navArgs()

    private lateinit var binding: FragmentDuplicatedEmailsBinding
    lateinit var authObserver: SocialSignInObserver

    /**
     * LoadingFragment reads its loading state from the activity-shared view model, not the
     * fragment-scoped AuthViewModel.
     */
    override fun getLoadingState(): LoginViewModel = loadingStateViewModel

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // authObserver is lateinit and only assigned in onCreate, so a call before onCreate would
        // throw UninitializedPropertyAccessException.
        authObserver.onFacebookActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authObserver = SocialSignInObserver(requireActivity().activityResultRegistry)
        // Added to this fragment's lifecycle, so the observer follows the fragment rather than its
        // view.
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
        // Lets LiveData bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = authViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter may report a null account; that tap is ignored.
        val accountAdapter = DuplicatedAccountsAdapter { account ->
            account?.let { chooseAccount(it) }
        }

        // Back goes to the screen that found the duplicated e-mail; the button signs up anyway.
        binding.toolbar.setNavigationOnClickListener(DuplicatedEmailsClickListener(this, 0))
        binding.btnForceSignup.setOnClickListener(DuplicatedEmailsClickListener(this, 1))
        binding.listAccount.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // getDrawable returns null for an unresolved resource, and the !! would then
                    // throw while the view is being set up.
                    setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_white1_1dp)!!)
                },
            )
            adapter = accountAdapter
        }

        // Each new accounts value replaces the shown list; observing with viewLifecycleOwner stops
        // updates once the view is destroyed.
        authViewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            accountAdapter.submitList(accounts)
        }
        // A success closes the login sheet (its login-success event); a cancelled sign-in shows
        // nothing and any other failure a message.
        loadingStateViewModel.loginResult.observe(viewLifecycleOwner, EventObserver { loginResult ->
            when (loginResult) {
                // CancelMarker is matched by equality as a value, not by type, so only that exact
                // object is silenced.
                CancelMarker -> Unit
                else -> Toast.makeText(requireContext(), R.string.login_fail_message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    // A username account logs in with its password on the login-target screen; the others sign
    // in with their provider.
    private fun chooseAccount(account: DuplicatedAccount) {
        // A null provider is handled like a username account; for example, an account with null
        // provider and null username navigates with "" for both the username and the image URL.
        when (account.authProvider) {
            AuthProvider.USERNAME, AuthProvider.BELVALIA, AuthProvider.EMAIL, null ->
                findNavController().navigate(ActionLoginBelvalia(account.username.orEmpty(), account.profileImageUrl.orEmpty()))
            else -> startAuthProvider(account.authProvider!!)
        }
    }

    // Only LINE, Google and Facebook can sign in from the duplicated accounts list.
    private fun startAuthProvider(authProvider: AuthProvider) {
        // Each branch only builds a suspend lambda, so no sign-in starts here; the lambda is
        // handed to loginWithProvider.
        val onProvideLoginResult: suspend () -> String = when (authProvider) {
            AuthProvider.LINE -> { -> duplicatedEmailsSignInWithLine() }
            AuthProvider.GOOGLE -> { -> duplicatedEmailsSignInWithGoogle() }
            AuthProvider.FACEBOOK -> { -> duplicatedEmailsLoginWithFacebook() }
            else -> throw IllegalArgumentException("${authProvider.value} not support")
        }
        loadingStateViewModel.loginWithProvider(authProvider, onProvideLoginResult, null, false)
    }
}

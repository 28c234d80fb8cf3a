/*
 * Lets the user sign in to the account named by the navigation arguments. The password typed into
 * the layout bound to the AppViewModel is sent with that username to the activity-scoped
 * LoginViewModel, from either the login button or the keyboard's Done action. Failures from
 * loginResult are shown on the password field, while success is handled by whoever observes the
 * login-success event, such as LoginMainDialog.
 */
package com.belvalia.belvalia.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.auth.signup.LoginFail
import app.common2.LoadingFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import app.login.callbacks.AppViewModel
import app.login.callbacks.LoginTargetAccountFragmentArgs
import app.auth.signup.LoginViewModel

@AndroidEntryPoint
class LoginTargetBelvaliaAccountFragment : LoadingFragment(R.layout.fragment_login_target_belvalia_account) {
    private lateinit var binding: FragmentLoginTargetBelvaliaAccountBinding
    private val argsViewModel: LoginTargetAccountFragmentArgs by navArgs()
    /**
     * Activity-scoped, so LoginMainDialog observes this same instance for the login-success event.
     */
    val accountViewModel: LoginViewModel by activityViewModels()
    private val accountInputViewModel: AppViewModel by viewModels()

    /**
     * The loading state shown by LoadingFragment comes from this shared login view model.
     */
    override fun getLoadingState(): LoginViewModel = accountViewModel

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginTargetBelvaliaAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = accountInputViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnLogin.setOnClickListener {
            submitLogin()
        }

        binding.editPassword.isFocusableInTouchMode = true

        // Done sends the password and consumes the action; any other action passes through.
        binding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitLogin()
                true
            } else false
        }

        // The navigation arguments are handed to the input view model's sessionStore once the
        // binding exists.
        accountInputViewModel.sessionStore.value.value = argsViewModel

        // A success closes the login sheet (its login-success event). A failure (a wrong password)
        // shows the login failure message under the password.
        accountViewModel.loginResult.observe(viewLifecycleOwner, EventObserver { result ->
            if (result is LoginFail) {
                // the belvalia account error is shown on this page
                binding.passwordLayout.error = getString(R.string.login_fail_message)
            }
        })
    }

    fun submitLogin() {
        // A null password is sent as an empty string, and the username always comes from the
        // navigation arguments.
        accountViewModel.login(argsViewModel.username, accountInputViewModel.profileStore.value.value ?: "")
    }
}

package com.belvalia.belvalia.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseLoginFragment
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentLoginTargetBelvaliaAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import extension.touchEnable
import login.AccountInputViewModel
import login.LoginTargetBelvaliaAccountFragmentArgsViewModel
import app.auth.signup.LoginViewModel

@AndroidEntryPoint
class LoginTargetBelvaliaAccountFragment : BaseLoginFragment(R.layout.fragment_login_target_belvalia_account) {
    private lateinit var binding: FragmentLoginTargetBelvaliaAccountBinding
    private val argsViewModel: LoginTargetBelvaliaAccountFragmentArgsViewModel by navArgs()
    override val accountViewModel: LoginViewModel by activityViewModels()
    private val accountInputViewModel: AccountInputViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginTargetBelvaliaAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = accountInputViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnLogin.setOnClickListener {
            submitLogin()
        }

        binding.editPassword.touchEnable()

        binding.editPassword.setOnEditorActionListener { _, actionId, _ ->
            handled(actionId) { submitLogin() }
        }

        // The nav args are handed to the input view model that the binding reads.
        accountInputViewModel.fragmentArgs.value = argsViewModel

        // Success finishes the hosting activity. A failure with no message shows an empty error.
        accountViewModel.getLoginResult().observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                requireActivity().finish()
            }.onFailure { throwable ->
                // the belvalia account error is shown on this page
                binding.error = throwable.message ?: ""
            }
        }
    }

    private fun submitLogin() {
        // The account comes from the nav args, and a null password is sent as an empty string.
        accountViewModel.login(argsViewModel.accountOrEmpty, accountInputViewModel.password.value ?: "")
    }
}

/*
 * Runs the account sign-in screen with data binding: the layout is bound to a fragment-scoped
 * login view model, and links on the screen navigate to the register and recovery destinations.
 * Login results arrive as events from that view model. A success is forwarded to the
 * activity-scoped account view model, which other screens in the same activity can observe. Any
 * other result shows a toast.
 */
package com.belvalia.belvalia.ui.hahowlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core2.Event
import app.login.LoginResultEvent
import com.belvalia.belvalia.ui.login.EventObserver
import app.login.LoginViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentBelvaliaLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BelvaliaLoginFragment : Fragment(R.layout.fragment_belvalia_login) {
    /**
     * This view model is scoped to the fragment, so its state is dropped when the fragment is
     * removed, while accountViewModel lives at activity scope. The second type is written fully
     * qualified because both classes are named LoginViewModel.
     */
    private val viewModel by viewModels<LoginViewModel>()
    private val accountViewModel by activityViewModels<app.auth.signup.LoginViewModel>()
    lateinit var binding: FragmentBelvaliaLoginBinding

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBelvaliaLoginBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the bound
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            toolbar.setOnMenuItemClickListener {
                // Returning true marks every menu item click as handled, without taking any
                // action.
                true
            }
            editPassword.setOnEditorActionListener { v, actionId, event ->
                false
            }

            goRegister.setOnClickListener {
                findNavController().navigate(R.id.registerFragment)
            }
            forgetAccount.setOnClickListener {
                findNavController().navigate(R.id.forgotAccountFragment)
            }

            forgetPassword.setOnClickListener {
                findNavController().navigate(R.id.forgotPasswordFragment)
            }
        }

        // The view lifecycle owner removes this observer when the view is destroyed, so returning
        // from the back stack does not stack observers. A success closes the login sheet through
        // the shared session view model; a failure shows a message.
        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is LoginResultEvent.Success) {
                accountViewModel.getMutableLoginSuccessEvent().value = Event(Unit)
            } else {
                Toast.makeText(requireContext(), R.string.login_fail_message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

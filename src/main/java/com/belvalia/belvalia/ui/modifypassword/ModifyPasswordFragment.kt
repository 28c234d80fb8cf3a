/*
 * Shows the password-change Compose screen inside the compose_view layout, backed by a
 * BindAccountViewModel, and navigates up when the screen triggers its back action.
 */
package com.belvalia.belvalia.ui.modifypassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint
import login.BindAccountViewModel

@AndroidEntryPoint
class ModifyPasswordFragment : Fragment(R.layout.compose_view) {
    private lateinit var binding: ComposeViewBinding
    /**
     * viewModels() scopes this instance to the fragment, so it is cleared when the fragment is
     * destroyed, while the factory override below decides how it is created.
     */
    private val viewModel by viewModels<BindAccountViewModel>()

    /** View models come from the activity's Hilt factory (SwitchingProvider), as Hilt would give. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored because onViewCreated sets the Compose content on it.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ModifyPasswordScreen(viewModel) {
                findNavController().navigateUp()
            }
        }
    }
}

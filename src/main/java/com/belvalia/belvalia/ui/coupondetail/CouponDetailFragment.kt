/*
 * Shows a coupon's details as Compose content inside a view-binding layout: onCreateView inflates
 * the binding, then onViewCreated sets content that collects the view model's uiState, passes each
 * state to CouponDetailScreen, and wires its back action to pop the navigation back stack.
 */
package com.belvalia.belvalia.ui.coupondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CouponDetailFragment : Fragment(R.layout.compose_view) {

    /**
     * Assigned in onCreateView and read in onViewCreated, so any use before onCreateView throws.
     */
    private lateinit var binding: ComposeViewBinding

    private val viewModel by viewModels<CouponDetailViewModel>()

    // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider), with
    // this fragment's arguments as their saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            // Collection stops while the view is below STARTED, and each new state recomposes the
            // screen.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()

            CouponDetailScreen(
                uiState = uiState,
                onBackClick = { findNavController().popBackStack() }
            )
        }
    }
}

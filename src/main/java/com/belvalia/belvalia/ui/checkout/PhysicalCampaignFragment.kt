package com.belvalia.belvalia.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.CampaignFragmentCallback
import app.checkout.CheckoutArgsViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding

/**
 * No fields are injected; the view model comes from the activity's Hilt factory with this
 * fragment's arguments (previousData, currentData, needEmail).
 */
public class PhysicalCampaignFragment : Fragment(R.layout.compose_view) {
  private lateinit var binding: ComposeViewBinding

  public val viewModel: CheckoutArgsViewModel by viewModels()

  // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider).
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ComposeViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      // Edits go to the view model (kind 0); the confirmed recipient goes back to the checkout
      // (kind 1). The fragment registers no observers of its own.
      PhysicalCampaignScreen(viewModel, CampaignFragmentCallback(0, this), CampaignFragmentCallback(1, this))
    }
  }
}

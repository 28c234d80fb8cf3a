package com.belvalia.belvalia.ui.checkout

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.CouponEvent
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import app.checkout.CheckoutViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding

/**
 * Only analyticsManager is taken from the app component, and it stays unset until onAttach; the
 * view model comes from the activity's Hilt factory with this fragment's arguments.
 */
public class CouponSelectionFragment : Fragment(R.layout.compose_view) {
  private lateinit var binding: ComposeViewBinding

  public val viewModel: CheckoutViewModel by viewModels()

  public lateinit var analyticsManager: AnalyticsTracker

  /** The last coupon event (a coupon chosen or none when the selection is confirmed). */
  public val couponEvent = mutableStateOf<CouponEvent?>(null)

  // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider).
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // The singletons come from the app component (no Hilt code generation in this build).
    val singletonComponent = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
    analyticsManager = singletonComponent.analyticsManager.get() as AnalyticsTracker
  }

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
      CouponSelectionScreen(this)
    }
  }

  /** The screen shows the latest event until the next one replaces it. */
  public fun handleCouponState(state: CouponEvent) {
    couponEvent.value = state
  }
}

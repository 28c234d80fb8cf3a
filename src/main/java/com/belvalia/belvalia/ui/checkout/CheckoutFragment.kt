package com.belvalia.belvalia.ui.checkout

import app.analytics2.AnalyticsTracker
import app.analytics2.ClassroomEvent
import app.analytics2.CourseListAction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.checkout.ActionPhysicalCampaign
import app.checkout.ActionSelectCoupon
import app.checkout.BuyingFail
import app.checkout.CheckoutFragmentHandler
import app.checkout.CheckoutFragmentArgs
import app.checkout.CompletedState
import app.checkout.ErrorState
import app.checkout.FragmentArgumentsProvider
import app.di.AppComponent
import app.navigation3.UrlOpener
import app.core2.orZeroDecimal
import checkout.EffectData
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.databinding.ComposeViewBinding
import app.classroom.player.CallbackObserver
import app.repository.SearchHistoryStore
import course2.StandardDeliveryType
import kotlinx.coroutines.launch

/**
 * The singletons come from the app component when the fragment attaches, so they may not be read
 * before onAttach; the view model comes from the activity's Hilt factory.
 */
public class CheckoutFragment : Fragment(R.layout.compose_view) {
  private lateinit var binding: ComposeViewBinding

  public val viewModel: CheckoutViewModel by viewModels()

  private val args: CheckoutFragmentArgs by NavArgsLazy(CheckoutFragmentArgs::class,
      FragmentArgumentsProvider(this, 0) as () -> Bundle)

  public lateinit var preferences: SearchHistoryStore

  public lateinit var analyticsManager: AnalyticsTracker

  public lateinit var webViewController: UrlOpener

  // View models come from the activity's Hilt factory (MainComponent/SwitchingProvider).
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // The singletons come from the app component (no Hilt code generation in this build).
    val singletonComponent = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
    preferences = singletonComponent.userPreferences.get() as SearchHistoryStore
    analyticsManager = singletonComponent.analyticsManager.get() as AnalyticsTracker
    webViewController = singletonComponent.appConfig.get() as UrlOpener
  }

  public override fun onCreate(saveInstanceState: Bundle?) {
    super.onCreate(saveInstanceState)
    // These listeners are registered in onCreate, so they outlive view recreation. The keys must
    // match the ones used when the results are set.
    setFragmentResultListener("couponSelectionRequestKey") { _, result ->
      viewModel.selectCoupon(result.getString("couponId"))
    }
    setFragmentResultListener("campaignInfoRequestKey") { _, result ->
      CheckoutFragmentHandler(this, 8).invoke(result.getParcelable<SentToRequest>("campaignInfo"))
    }
    // Every resume reads the user's points again (they change on the payment page).
    lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        viewModel.viewModelScope.launch { viewModel.userInfoRepository.refreshUserDetailsSafely() }
      }
    })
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
    // This runs on every view creation, so a recreated view resets the value from the navigation
    // arguments.
    viewModel.billTrigger.value = args.courseId
    binding.composeView.setContent {
      CheckoutScreen(this)
    }
    // The observers are tied to viewLifecycleOwner. They are dropped when the view is destroyed
    // and added again on recreation. The bill and the balance are kept up to date while the screen
    // shows; the order's outcome becomes the screen's effect.
    viewModel.canCheckout.observe(viewLifecycleOwner) { }
    viewModel.purchaseBalanceLiveData.observe(viewLifecycleOwner) { }
    viewModel.warnings.observe(viewLifecycleOwner, CallbackObserver({ warning: Any? ->
      when (warning) {
        CompletedState -> CheckoutFragmentHandler(this, 3).invoke(EffectData.PurchaseSuccess)
        is BuyingFail -> CheckoutFragmentHandler(this, 3).invoke(EffectData.PurchaseFailure(warning.throwable))
        ErrorState.`instance$3` -> CheckoutFragmentHandler(this, 3).invoke(EffectData.PurchaseFailure(null))
      }
    }, 1))
  }

  public companion object {
    @JvmStatic
    public fun handleCheckoutEffect(fragment: CheckoutFragment, effectData: EffectData) {
      val viewModel = fragment.viewModel
      // A null balance becomes 0.
      val points = viewModel.purchaseBalanceLiveData.value.orZeroDecimal()
      val bill = viewModel.billLazy.value.value
      val nav = fragment.findNavController()
      when (effectData) {
        // What the points don't cover is bought on the payment page first.
        EffectData.PayWithPoints -> if (viewModel.doCheckout(points) != null) {
          CheckoutFragmentHandler(fragment, 7).invoke(bill)
        }
        EffectData.PayWithCredit -> CheckoutFragmentHandler(fragment, 7).invoke(bill)
        EffectData.ShowCouponSelection -> nav.navigate(ActionSelectCoupon(
            bill?.purchasePlans.orEmpty().map { it.id }.toTypedArray(), viewModel.couponSelection.value.orEmpty()))
        EffectData.ShowCampaignInfo -> {
          // The e-mail is asked for when a digital item goes with the gift.
          val current = viewModel.campaignInfoLiveData.value ?: SentToRequest.BLANK_VALUE
          val types = viewModel.courseListLiveData.value.orEmpty().firstNotNullOfOrNull { it?.campaign }?.types.orEmpty()
          nav.navigate(ActionPhysicalCampaign(current, current, types.contains(StandardDeliveryType.Digital)))
        }
        EffectData.Close -> nav.navigateUp()
        EffectData.FreePurchase -> viewModel.doCheckout(points)
        // The purchase event goes out with the paid bill, its courses' titles and the course's id;
        // the bought course's lists are refreshed, and the page goes back to the course.
        EffectData.PurchaseSuccess -> {
          bill?.let {
            val titles = ArrayList(viewModel.courseListLiveData.value.orEmpty().map { course -> course?.title.orEmpty() })
            val ids = listOf(viewModel.billTrigger.value.orEmpty())
            fragment.analyticsManager.dispatchEvent(ClassroomEvent.CHECKOUT_CONFIRM, CourseListAction(it, titles, ids, "normal", 0))
            fragment.analyticsManager.sendToAppsFlyer(ClassroomEvent.CHECKOUT_CONFIRM, CourseListAction(it, titles, ids, "normal", 1))
          }
          Toast.makeText(fragment.requireContext(), R.string.purchase_complete_title, Toast.LENGTH_SHORT).show()
          fragment.setFragmentResult("BOUGHT_COURSES_NEED_REFRESH", bundleOf("needRefresh" to true))
          nav.navigateUp()
        }
        is EffectData.PurchaseFailure -> Toast.makeText(fragment.requireContext(),
            R.string.purchase_failed_title, Toast.LENGTH_SHORT).show()
      }
    }
  }
}

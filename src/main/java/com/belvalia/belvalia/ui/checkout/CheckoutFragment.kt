package com.belvalia.belvalia.ui.checkout

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutFragmentHandler
import app.checkout.CheckoutFragmentArgs
import app.checkout.CheckoutLifecycleObserver
import app.checkout.CheckoutViewModel
import checkout.EffectCallback
import checkout.EffectData
import checkout.EventObserver
import app.di.FeatureScope
import checkout.FragmentResultCallback
import checkout.PointsCallback
import checkout.PurchaseCallback
import checkout.PurchaseFailureCallback
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import common.CollectionUtils
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl
import app.classroom.player.CallbackObserver
import prefs.UserPreferences
import util.orZero

/**
 * Hilt wiring is done by hand here. The fragment builds its own component, wraps its context, and
 * fills the public lateinit fields in inject(). Reading those fields before onAttach throws.
 */
public class CheckoutFragment : Fragment(R.layout.compose_view), GeneratedComponentManager<Any> {
  private lateinit var binding: ComposeViewBinding

  private val viewModel: CheckoutViewModel by viewModels()

  private val args: CheckoutFragmentArgs by navArgs()

  public lateinit var preferences: UserPreferences

  public lateinit var analyticsManager: AnalyticsTracker

  private var componentContext: FragmentContextWrapper? = null

  private var contextReady: Boolean = false

  /**
   * The volatile field and the lock together make the double-checked creation in
   * generatedComponent() publish a fully built manager. At most one FragmentComponentManager
   * exists per fragment.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentManagerLock: Any = Any()

  private var injected: Boolean = false

  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Before attach this returns null unless contextReady was set. Once initialized it always
   * returns the wrapper, never the raw host context.
   */
  public override fun getContext(): Context? {
    if (super.getContext() == null && !contextReady) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  public override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
      DefaultViewModelFactories.getFragmentFactory(this,
      super.getDefaultViewModelProviderFactory())

  public fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentContextWrapper(super.getContext(), this)
      // If the get-context fix is disabled, contextReady becomes true, so getContext() keeps
      // returning the wrapper even after super.getContext() is null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  public fun inject() {
    if (!injected) {
      // The flag is set before the lookup, so the fields are filled once even though both onAttach
      // overloads call inject(). If the lookup throws, later calls do not retry.
      injected = true
      val singletonComponent =
          ((generatedComponent() as FeatureScope) as FragmentComponentImpl).singletonComponent
      preferences = singletonComponent.preferencesProvider.get() as UserPreferences
      analyticsManager = singletonComponent.analyticsManagerProvider.get() as AnalyticsTracker
    }
  }

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    // Reattaching is allowed only to the activity the existing wrapper already belongs to. A
    // fragment retained into a new activity fails here.
    val contextWrapper = componentContext
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ===
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
    initializeComponentContext()
    inject()
  }

  public override fun onCreate(saveInstanceState: Bundle?) {
    super.onCreate(saveInstanceState)
    // These listeners are registered in onCreate, so they outlive view recreation. The keys must
    // match the ones used when the results are set.
    setFragmentResultListener("couponSelectionRequestKey", FragmentResultCallback(this, 0))
    setFragmentResultListener("campaignInfoRequestKey", FragmentResultCallback(this, 1))
    lifecycle.addObserver(
        CheckoutLifecycleObserver(0, this)
    )
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ComposeViewBinding.inflate(inflater, container, false)
    return binding.root
  }

  public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val original: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated through this inflater get the wrapper as their context, so they resolve this
    // fragment's component.
    return original.cloneInContext(FragmentContextWrapper(original, this))
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs on every view creation, so a recreated view resets the value from the navigation
    // arguments.
    viewModel.couponCodeResult.value = args.courseId
    binding.composeView.setContent {
      CheckoutScreen(this)
    }
    // The observers are tied to viewLifecycleOwner. They are dropped when the view is destroyed
    // and added again on recreation.
    viewModel.courseListLiveData.observe(viewLifecycleOwner,
        CallbackObserver(CheckoutFragmentHandler(3), 1))
    viewModel.isLoadingLiveData.observe(viewLifecycleOwner,
        CallbackObserver(CheckoutFragmentHandler(4), 1))
  }

  public companion object {
    @JvmStatic
    public fun handleCheckoutEffect(fragment: CheckoutFragment, effectData: EffectData) {
      val viewModel = fragment.viewModel
      // A null value becomes 0.
      val points = viewModel.isLoadingLiveData.value.orZero()
      // A null code is replaced before wrapping, so the list is never built from null.
      val couponCodes = CollectionUtils.asList(viewModel.couponCodeResult.value ?: "")
      // A null list gives no titles, and a null item gives an empty title. The titles therefore
      // line up one-to-one with the list's entries.
      val courseTitles = (viewModel.courseListLiveData.value ?: emptyList()).map {
        it?.title.orEmpty()
      }
      val resultLiveData = viewModel.purchaseBalanceLiveData
      // Each effect adds another observer to purchaseBalanceLiveData that lasts for the view's
      // lifetime, so repeated effects stack observers.
      when (effectData) {
        // PayWithPoints, PayWithCredit and Close pass true as EventObserver's first argument;
        // observeResult always passes false.
        EffectData.PayWithPoints -> resultLiveData.observe(fragment.viewLifecycleOwner,
            EventObserver(true, resultLiveData, PointsCallback(fragment, points, 0), 0))
        EffectData.PayWithCredit -> resultLiveData.observe(fragment.viewLifecycleOwner,
            EventObserver(true, resultLiveData, PointsCallback(fragment, points, 1), 0))
        EffectData.ShowCouponSelection -> observeResult(fragment, resultLiveData,
            EffectCallback(fragment, 0))
        EffectData.ShowCampaignInfo -> observeResult(fragment, resultLiveData,
            EffectCallback(fragment, 1))
        EffectData.Close -> resultLiveData.observe(fragment.viewLifecycleOwner,
            EventObserver(true, resultLiveData, EffectCallback(fragment, 2), 0))
        EffectData.FreePurchase -> observeResult(fragment, resultLiveData,
            PurchaseCallback(fragment, courseTitles, couponCodes, 1))
        EffectData.PurchaseSuccess -> observeResult(fragment, resultLiveData,
            PurchaseCallback(fragment, courseTitles, couponCodes, 0))
        is EffectData.PurchaseFailure -> observeResult(fragment, resultLiveData,
            PurchaseFailureCallback(fragment, courseTitles, couponCodes, effectData, 0))
      }
    }

    /**
     * This is the shared path for the effects that pass false as EventObserver's first argument.
     */
    @JvmStatic
    public fun observeResult(
      fragment: CheckoutFragment,
      liveData: LiveData<*>,
      callback: Function1<*, *>
    ) {
      liveData.observe(fragment.viewLifecycleOwner, EventObserver(false, liveData, callback, 0))
    }
  }
}

package com.belvalia.belvalia.ui.checkout

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.CheckoutFragmentHandler
import checkout.CouponAppliedCallback
import app.checkout.CouponSelectionHandler
import checkout.CouponSelectionInjector
import com.belvalia.belvalia.ui.checkout.CouponSelectionViewModel
import checkout.CouponState
import checkout.CouponStateCallback
import checkout.EventObserver
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import di.FragmentComponentImpl
import app.classroom.player.CallbackObserver

/**
 * This uses the same hand-built Hilt setup as CheckoutFragment. Only analyticsManager is injected,
 * and it stays unset until onAttach.
 */
public class CouponSelectionFragment : Fragment(R.layout.compose_view),
    GeneratedComponentManager<Any> {
  private lateinit var binding: ComposeViewBinding

  private val viewModel: CouponSelectionViewModel by viewModels()

  public lateinit var analyticsManager: AnalyticsTracker

  private var componentContext: FragmentContextWrapper? = null

  private var contextReady: Boolean = false

  /**
   * The volatile field and the lock make generatedComponent() create exactly one manager, even
   * under concurrent first calls.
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
   * This returns null before attach unless contextReady was set. Otherwise it always returns the
   * wrapper rather than the host context.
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
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  public fun inject() {
    if (!injected) {
      // The flag is set first, so the two onAttach overloads inject once. If the cast or lookup
      // throws, it is not retried.
      injected = true
      val singletonComponent =
          ((generatedComponent() as CouponSelectionInjector) as FragmentComponentImpl).singletonComponent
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
    val contextWrapper = componentContext
    // A second attach must be to the same activity the wrapper already holds, or checkState
    // throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ===
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
    initializeComponentContext()
    inject()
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
    // Inflated views see the wrapper context and resolve this fragment's component.
    return original.cloneInContext(FragmentContextWrapper(original, this))
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      CouponSelectionScreen(this)
    }
    // Both observers end with the view. CouponSelectionHandler captures this view instance, so a
    // recreated view gets a new handler.
    viewModel.couponsResult.observe(viewLifecycleOwner,
        CallbackObserver(CheckoutFragmentHandler(13), 3))
    viewModel.couponCodeResult.observe(viewLifecycleOwner,
        CallbackObserver(CouponSelectionHandler(view, this, viewModel, 0), 3))
  }

  /**
   * Each call adds one more observer to isLoadingLiveData for the view's lifetime. Calling it on
   * every state change stacks observers.
   */
  public fun handleCouponState(state: CouponState) {
    val loadingLiveData = viewModel.isLoadingLiveData
    when (state) {
      CouponState.Loading -> loadingLiveData.observe(viewLifecycleOwner,
          EventObserver(false, loadingLiveData, CouponStateCallback(this, 0), 1))
      is CouponState.Selected -> {
        val isApplied = state.isApplied
        // Only Selected takes EventObserver's first argument from the state. Failure always passes
        // true, and the other states pass false.
        loadingLiveData.observe(viewLifecycleOwner,
            EventObserver(state.isSticky, loadingLiveData, CouponAppliedCallback(this, isApplied), 1))
      }
      is CouponState.Failure -> loadingLiveData.observe(viewLifecycleOwner,
          EventObserver(true, loadingLiveData, CouponStateCallback(this, 1), 1))
      CouponState.Cancelled -> loadingLiveData.observe(viewLifecycleOwner,
          EventObserver(false, loadingLiveData, CouponStateCallback(this, 2), 1))
      CouponState.Idle -> loadingLiveData.observe(viewLifecycleOwner,
          EventObserver(false, loadingLiveData, CouponStateCallback(this, 3), 1))
    }
  }
}

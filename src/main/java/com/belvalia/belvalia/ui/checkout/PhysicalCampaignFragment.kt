package com.belvalia.belvalia.ui.checkout

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.checkout.CheckoutArgsViewModel
import app.checkout.CheckoutTag
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.hilt.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * No fields are injected. Attaching still builds the component and checks its type, so a wrong
 * component fails at attach rather than later.
 */
public class PhysicalCampaignFragment : Fragment(R.layout.compose_view),
    GeneratedComponentManager<Any> {
  private lateinit var binding: ComposeViewBinding

  private val viewModel: CheckoutArgsViewModel by viewModels()

  private var componentContext: FragmentContextWrapper? = null

  private var contextReady: Boolean = false

  @Volatile
  private var componentManager: FragmentComponentManager? = null

  private val componentManagerLock: Any = Any()

  /**
   * Both onAttach overloads share this flag, so the component check runs once per instance.
   */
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
   * This returns null before attach unless contextReady was set. After initialization it always
   * returns the wrapper, not the host context.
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

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    if (!injected) {
      injected = true
      // Nothing to inject; the cast only checks the component type.
      generatedComponent() as CheckoutTag
    }
  }

  public fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentContextWrapper(super.getContext(), this)
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  /**
   * Reattaching is allowed only to the activity the existing wrapper already belongs to; otherwise
   * checkState throws.
   */
  public override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper = componentContext
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ===
        activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
    initializeComponentContext()
    if (!injected) {
      injected = true
      // Nothing to inject; the cast only checks the component type.
      generatedComponent() as CheckoutTag
    }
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
    // Views inflated here get the wrapper as their context, so they resolve this fragment's
    // component.
    return original.cloneInContext(FragmentContextWrapper(original, this))
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.composeView.setContent {
      // This screen receives only the view model, not the fragment, and the fragment registers no
      // observers of its own.
      PhysicalCampaignScreen(viewModel)
    }
  }
}

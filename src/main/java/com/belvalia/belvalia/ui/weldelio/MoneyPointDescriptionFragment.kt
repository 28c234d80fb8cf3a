package com.belvalia.belvalia.ui.weldelio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.runtime.internal.ComposableLambda
import billing.CoreUtils
import app.di.AppComponent
import di.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import helpers.StateChecks
import intercom.IntercomManager as IntercomWrapper
import app.weldelio.MoneyPointDescriptionContent
import introsupport.MoneyPointDescriptionFragmentEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.navigation3.UrlOpener

/**
 * This is just a holder for the UI which is being rendered with Jetpack Compose.
 */
class MoneyPointDescriptionFragment : Fragment(2131558439), GeneratedComponentManager {

    var contextWrapper: FragmentContextWrapper? = null

    var getContextFixDisabled = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: ComposeViewBinding

    lateinit var pointsStore: IntercomWrapper

    lateinit var pointsConfig: UrlOpener

    val componentManagerLock = Any()

    var injected = false

    // Creates the component manager once, guarded by double-checked locking.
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
     * Returns null while detached unless the fix flag was set. Otherwise it returns the wrapper
     * created on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Runs only once. The wrapper and the fix flag come from the first context and are not cleared
     * on detach.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            getContextFixDisabled = CoreUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * onAttach(Activity) also runs for an activity host. The injected flag and the wrapper null
     * check keep the work to a single pass.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        val root: ComposeView = binding.root
        return root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call wraps a fresh clone, giving inflated views a context tied to this fragment.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        val composeView: ComposeView = b.composeView
        // The content lambda holds this fragment, which is how it reaches pointsStore and
        // pointsConfig. Both are injected in onAttach, before any view exists.
        val content = MoneyPointDescriptionContent(this, 3)
        composeView.setContent(ComposableLambda(content, 70175829, true))
    }

    fun inject() {
        if (!injected) {
            // Set before resolving, so a second onAttach does not request new instances.
            injected = true
            val appComponent: AppComponent =
                ((generatedComponent() as MoneyPointDescriptionFragmentEntryPoint) as FragmentComponent).appComponent
            pointsStore = appComponent.intercomWrapperProvider.get() as IntercomWrapper
            pointsConfig = appComponent.urlOpenerProvider.get() as UrlOpener
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Holds when no wrapper exists yet or the same activity re-attaches. Any other activity
        // fails with this message.
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}

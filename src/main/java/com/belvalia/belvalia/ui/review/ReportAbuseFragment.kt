package com.belvalia.belvalia.ui.review

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import checks.StateChecks
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.ComposeViewBinding
import dagger.hilt.internal.GeneratedComponentManager
import contextfix.GetContextFix
import app.delegates.DelegatingCallback
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import app.lambdas.SwitchedLambda
import reviewui.ReportAbuseArgs
import reviewui.ReportAbuseFragmentComponent
import reviewui.ReportAbuseFragmentContent
import com.belvalia.belvalia.ui.review.ReviewViewModel

class ReportAbuseFragment : Fragment(R.layout.compose_view), GeneratedComponentManager<Any> {
    private var componentContext: FragmentContextWrapper? = null
    private var disableGetContextFix = false

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private lateinit var binding: ComposeViewBinding

    private val componentManagerLock = Any()
    private var injected = false

    val reportViewModel by viewModels<ReviewViewModel>()

    /**
     * Read from the fragment's arguments on first access, which is inside the composition set up
     * in onViewCreated. It throws if the arguments are missing.
     */
    private val reportAbuseArgs: ReportAbuseArgs by navArgs()

    // Creates the fragment component once, guarded by double-checked locking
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

    override fun getContext(): Context? {
        // While detached this returns null, unless GetContextFix reported the fix disabled; then
        // the wrapper from an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The flag stops a repeated component lookup when both onAttach overloads run in one
        // attach.
        if (!injected) {
            injected = true
            // The component has no members to inject here; the cast only checks its type
            generatedComponent() as ReportAbuseFragmentComponent
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = ComposeViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get a FragmentContextWrapper as their context.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            ReportAbuseFragmentContent(
                viewModel = reportViewModel,
                args = reportAbuseArgs,
                view = view
            )
        }
        // Observed with viewLifecycleOwner, so the observer goes away with the view and is not
        // stacked when the view is recreated.
        reportViewModel.status.observe(viewLifecycleOwner, DelegatingCallback(2, SwitchedLambda(view, 12, this)))
    }

    private fun initializeComponentContext() {
        // Built only once. Both onAttach overloads call this and componentContext is never
        // cleared.
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentContextWrapper(context, this)
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // A reused instance must attach to the same activity its wrapper came from, or checkState
        // fails.
        StateChecks.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component has no members to inject here; the cast only checks its type
            generatedComponent() as ReportAbuseFragmentComponent
        }
    }
}

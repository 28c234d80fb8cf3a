package com.belvalia.belvalia.ui.weldelio

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.databinding.FragmentMarkdownArticleBinding
import dagger.hilt.internal.GeneratedComponentManager
import billing.CoreUtils
import di.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as ViewModelFactories
import formatting.MarkdownFormatter
import helpers.StateChecks
import holders.NavArgsHolder
import app.weldelio.DelegatingInvoker
import app.weldelio.MarkdownArticleFragmentArgs
import introsupport.MarkdownArticleFragmentEntryPoint
import listeners.ClickListenerLambda
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import markdown.MarkdownPlugin
import markdown.MarkdownRenderer

/**
 * onCreateView inflates its own binding, so the layout id given to the Fragment constructor is not
 * what supplies this fragment's view.
 */
class MarkdownArticleFragment : Fragment(2131558491), GeneratedComponentManager {

    var contextWrapper: FragmentContextWrapper? = null

    var getContextFixDisabled = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: FragmentMarkdownArticleBinding

    lateinit var markwon: MarkdownRenderer

    val componentManagerLock = Any()

    var injected = false

    val args = NavArgsHolder(MarkdownArticleFragmentArgs::class, DelegatingInvoker(3, this))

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
     * While detached, super.getContext() is null, and this returns null unless the fix flag was
     * set. In that case the existing wrapper is returned instead.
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
     * Runs only once per instance. The wrapper and the fix flag are taken from the first context
     * seen and are never reset on detach.
     */
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentContextWrapper(context, this)
            getContextFixDisabled = CoreUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * AndroidX also calls onAttach(Activity) from here when an activity hosts the fragment, so
     * both overloads run. The null check and the injected flag turn the second pass into a no-op.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarkdownArticleBinding.inflate(inflater, container, false)
        // Ties data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed even though the fragment instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        return root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call builds a fresh wrapper around a clone, so inflated views get a context bound
        // to this fragment. Unlike contextWrapper, it is not cached.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.toolbar.setNavigationOnClickListener(ClickListenerLambda(12, this))
        // inject() sets markwon during onAttach, which always comes before onViewCreated.
        val renderer = markwon
        val content: TextView = b.content
        val fragmentArgs = args.value as MarkdownArticleFragmentArgs
        val formatterInstance = MarkdownFormatter.lazyInstance
        val rendered = MarkdownFormatter.render(renderer, fragmentArgs.markdown)
        val plugins: List<MarkdownPlugin> = renderer.plugins
        // Every plugin's beforeSetText runs before the text reaches the view, and every
        // afterSetText runs after it, both in list order.
        for (plugin in plugins) {
            plugin.beforeSetText(content, rendered)
        }
        content.setText(rendered, renderer.bufferType)
        for (plugin in plugins) {
            plugin.afterSetText(content)
        }
    }

    /**
     * The injected flag makes this run once, so the renderer resolved on first attach is kept for
     * the fragment's life.
     */
    fun inject() {
        if (!injected) {
            injected = true
            markwon = ((generatedComponent() as MarkdownArticleFragmentEntryPoint) as FragmentComponent)
                .appComponent.markwonProvider.get() as MarkdownRenderer
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Passes on first attach, when there is no wrapper yet, or on a re-attach to the same
        // activity. Any other activity fails with this message.
        StateChecks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}

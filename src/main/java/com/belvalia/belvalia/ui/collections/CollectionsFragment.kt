package com.belvalia.belvalia.ui.collections

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import collectionadapter.CollectionsAdapter
import collectionlist.CollectionsFragmentInjector
import collections.courses.CollectionsViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentCollectionsBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import deeplink.DeepLinkRoute
import di.FragmentComponentImpl
import extensions.setDefaultColorScheme
import loading.LoadingAdapter
import navigation.Router
import app.auth.TokenStore as SessionManager
/**
 * Shows a paged list of collections with a loading footer and pull-to-refresh. The list is rebuilt
 * with each new view.
 */
class CollectionsFragment : Fragment(2131558481), GeneratedComponentManager<Any> {

    var componentContext: ContextWrapper? = null
    var disableGetContextFix: Boolean = false

    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: FragmentCollectionsBinding
    lateinit var adapter: CollectionsAdapter
    lateinit var loadingAdapter: LoadingAdapter
    lateinit var sessionManager: SessionManager
    lateinit var router: Router

    val componentManagerLock = Any()
    var injected = false

    val collectionsViewModel: CollectionsViewModel by viewModels()

    // Creates the Hilt component manager once, guarded by a double check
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
        // While detached this returns null, unless the fix flag is disabled. In that case the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Created once. onAttach(Activity) relies on this cached value to detect attachment to
            // a different activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            // requireContext returns the wrapped context from the getContext override, which is
            // non-null while the view exists.
            title = requireContext().resources.getString(R.string.collections)
            setNavigationOnClickListener {
                router.navTo(DeepLinkRoute.Main.Back)
            }
        }

        // A new adapter is made for every view, so it never refers to a previous view's
        // RecyclerView.
        adapter = CollectionsAdapter(
            collectionClickListener = { collectionId: Int ->
                router.navTo(DeepLinkRoute.CollectionDetail(iD = collectionId))
            },
            sessionManager = sessionManager,
        )
        val recyclerView = binding.recyclerView
        val footerAdapter = loadingAdapter
        // Loading footer follows the list's append state
        adapter.addLoadStateListener { loadStates ->
            footerAdapter.loadState = loadStates.append
        }
        // The footer adapter comes second, so its item always sits after the collection items.
        recyclerView.adapter = ConcatAdapter(adapter, footerAdapter)
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        viewLifecycleOwner.lifecycleScope.b {
            collectionsViewModel.loadingState.collect { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            }
        }

        viewLifecycleOwner.lifecycleScope.b {
            collectionsViewModel.collections.collect {
                adapter.submitData(it)
            }
        }

        binding.swipeRefresh.run {
            // A pull asks the view model to reload. The loadingState collector above shows and
            // hides the spinner.
            setOnRefreshListener { collectionsViewModel.refresh() }
            setDefaultColorScheme()
        }
    }

    // Injects the dependencies from the fragment and singleton components on the first attach
    fun injectIfNeeded() {
        if (!injected) {
            injected = true
            val fragmentComponent = generatedComponent() as CollectionsFragmentInjector as FragmentComponentImpl
            // The loading adapter comes from the fragment component. The session manager and
            // router come from the singleton component reached through it.
            loadingAdapter = fragmentComponent.loadingAdapterProvider.get() as LoadingAdapter
            val singletonComponent = fragmentComponent.singletonComponent
            sessionManager = singletonComponent.sessionManagerProvider.get() as SessionManager
            router = singletonComponent.routerProvider.get() as Router
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException if the cached wrapper belongs to another activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        injectIfNeeded()
    }
}

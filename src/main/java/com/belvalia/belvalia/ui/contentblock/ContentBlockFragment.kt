/*
 * Shows web content in a lifecycle-aware web view, loading either an HTML string or a URL taken
 * from the navigation arguments. onCreate copies the non-empty arguments into the view model, and
 * onViewCreated collects its two flows into loadData and loadUrl. Page links reach handleUrl
 * through the web view's jsBridge and open course pages. The page can also call navigationBack
 * through the "androidApp" JavaScript object, and the system back key first walks the web history.
 * Dependencies come from a component context wrapper and an injection step that run on attach, and
 * onDestroy restores portrait when a configuration change happens outside portrait.
 */
package com.belvalia.belvalia.ui.contentblock

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belvalia.belvalia.R
import com.belvalia.belvalia.databinding.FragmentContentBlockBinding
import contentblock.FullscreenChromeClient
import contentblock.ContentBlockFragmentArgs
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import deeplink.DeepLinkRoute
import app.navigation3.NavigationController
import app.core2.setLightStatusBar
import flowutil.collectWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment acts as its own component manager: generatedComponent, getContext,
 * onGetLayoutInflater and both onAttach overloads together give it a wrapped context.
 */
open class ContentBlockFragment : Fragment(R.layout.fragment_content_block), GeneratedComponentManager<Any> {

    var componentContext: ContextWrapper? = null
    var disableGetContextFix: Boolean = false

    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * built.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    lateinit var binding: FragmentContentBlockBinding
    lateinit var deeplinkRouter: NavigationController

    val componentManagerLock = Any()
    /**
     * Guards injectIfNeeded so the router is looked up only on the first attach, even though both
     * onAttach overloads call it.
     */
    var injected = false

    val viewModel: ContentBlockViewModel by viewModels()
    val argsViewModel: ContentBlockFragmentArgs by navArgs()

    /**
     * One client per fragment instance, kept across view recreation and set on each new web view
     * in onViewCreated.
     */
    val chromeClient = FullscreenChromeClient(this)

    // Creates the Hilt component manager once, guarded by a double check
    final override fun generatedComponent(): Any {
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
        // Before the wrapper exists and while detached, this returns null. Once
        // initializeComponentContext has run, the flag is true and the wrapper is returned even
        // when the fragment itself has no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach(context) already calls onAttach(Activity) when the host has an activity,
        // so these two calls normally find the work done and return at their guards.
        initializeComponentContext()
        injectIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Empty arguments leave the view model untouched, so only the sources that were passed are
        // loaded by the collectors in onViewCreated.
        if (argsViewModel.all.isNotEmpty()) {
            viewModel.mutableAll.value = argsViewModel.all
        }

        if (argsViewModel.url.isNotEmpty()) {
            viewModel.mutableUrl.value = argsViewModel.url
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentBlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onDestroy() {
        // While the activity is recreated outside portrait, drop the fullscreen view and restore portrait
        val isOrientationChanged = activity?.isChangingConfigurations == true
        val isDevicePortrait = activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Example: the activity is recreated while the requested orientation is landscape; the
        // fullscreen child is removed, the layout is hidden and portrait is requested before the
        // fragment goes.
        if (isOrientationChanged && !isDevicePortrait) {
            binding.fullscreenLayout.run {
                getChildAt(0)?.let { removeView(it) }
                visibility = View.GONE
            }

            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity?.setLightStatusBar(isDarkTheme = resources.getBoolean(R.bool.isDarkTheme))
        }

        super.onDestroy()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater see the fragment's component context wrapper
        // instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the callback goes away with the view; web history is used
        // up before the screen is left.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            val contentView = binding.webView.contentView
            if (contentView.canGoBack()) {
                contentView.goBack()
            } else {
                deeplinkRouter.navBack()
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            deeplinkRouter.navBack()
        }

        // The web view observes the view lifecycle, replacing any lifecycle it observed before
        val webView = binding.webView
        val lifecycle = viewLifecycleOwner.lifecycle
        webView.lifecycle?.removeObserver(webView)
        webView.lifecycle = lifecycle
        lifecycle.addObserver(webView)

        binding.webView.jsBridge = this::handleUrl
        val contentView = binding.webView.contentView
        contentView.webChromeClient = chromeClient
        // The page can call the fragment's @JavascriptInterface methods (here only navigationBack)
        // through window.androidApp.
        contentView.addJavascriptInterface(this, "androidApp")
        binding.webView.setErrorViewVisible { isShow: Boolean -> showErrorView(isShow) }

        viewModel.all.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
            binding.webView.loadData(url = it, mime = "text/html; charset=utf-8", encoding = "UTF-8")
        }

        viewModel.url.collectWithLifecycle(viewLifecycleOwner, Lifecycle.State.CREATED) {
            binding.webView.loadUrl(url = it)
        }
    }

    /** The view models come from the app's Hilt factory, as the hosting activity's do. */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    fun initializeComponentContext() {
        if (componentContext == null) {
            // Built from the host context given on attach; after this, the flag makes getContext
            // return this wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // No module sets the flag (no Hilt code generation in this build): Hilt's default, disabled.
            disableGetContextFix = true
        }
    }

    // Injects the dependencies from the singleton component on the first attach
    open fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // From the app component (no Hilt code generation in this build).
            deeplinkRouter = ((requireContext().applicationContext as BelvaliaApp).generatedComponent() as AppComponent)
                .deepLinkRouter.get() as NavigationController
        }
    }

    fun showErrorView(isShow: Boolean) {
        if (isShow) {
            // Content is set only when the error view is shown; hiding just sets GONE and keeps
            // the last content.
            binding.errorView.setContent {
                ErrorView(onNavigateBack = { deeplinkRouter.navBack() })
            }
        }
        binding.errorView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun handleUrl(url: String) {
        // viewLifecycleOwner throws while there is no view, so URLs that arrive after the view is
        // destroyed are dropped.
        if (view == null) return

        navigateByPath(Uri.parse(url).pathSegments)
    }

    // Opens a course page for paths of the form courses/<slug>
    fun navigateByPath(pathSegments: List<String>): Boolean {
        // Example: a URL with path /courses/intro gives segments [courses, intro] and opens
        // CourseDetail(slug = "intro"), while a path of /courses alone returns false at the second
        // lookup.
        val action = pathSegments.getOrNull(0) ?: return false
        val url = pathSegments.getOrNull(1) ?: return false

        if (action == "courses" && url.isNotEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                deeplinkRouter.navTo(DeepLinkRoute.CourseDetail(slug = url))
            }
            return true
        }
        return false
    }

    @JavascriptInterface
    fun navigationBack() {
        // JavaScript interface methods run on a background thread of the web view, so navigation
        // is moved to Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            deeplinkRouter.navBack()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails with IllegalStateException when a fragment that already has a wrapper is attached
        // to a different activity.
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        injectIfNeeded()
    }
}

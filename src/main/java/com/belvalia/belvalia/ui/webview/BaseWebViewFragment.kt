/*
 * Shows one web page in a WebView with a toolbar, a close button, pull-to-refresh and an error
 * view, and is the base class for page-specific fragments. The URL flows from the navigation
 * arguments into WebViewModel in onCreate. onViewCreated then observes the model's urlChannel and
 * loads each URL into the WebView, so the model, not the view, keeps the current page across view
 * recreation. The page can call back through the "androidApp" JavaScript interface, while reload,
 * showErrorView, hideWebView and setProgressVisible switch what is visible. WebView timers and
 * rendering follow the fragment's start, stop, resume and pause, and the WebView is torn down in
 * onDestroyView.
 */
package com.belvalia.belvalia.ui.webview

import app.analytics2.AnalyticsTracker
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.signup.LoginViewModel
import app.webview.WebViewClickListener
import androidx.lifecycle.ViewModelProvider
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.R
import app.di.AppComponent
import com.belvalia.belvalia.databinding.FragmentBaseWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation3.UrlOpener
import webclient.BaseWebViewClient
import app.webview.BaseWebViewFragmentArgs
import app.webview.WebViewModel

/**
 * Subclasses override retryAction to change what a refresh or retry does, and may replace the
 * WebView client after calling super.onViewCreated.
 */
@AndroidEntryPoint
open class BaseWebViewFragment : Fragment(R.layout.fragment_base_web_view) {
    /**
     * Public so subclasses and page clients can reach the views; valid only between onCreateView
     * and onDestroyView.
     */
    lateinit var binding: FragmentBaseWebViewBinding

    @Inject
    lateinit var webViewController: UrlOpener

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    val viewModel by viewModels<WebViewModel>()
    /**
     * Subclasses read the login state from it when they hand deep links on.
     */
    val userViewModel by viewModels<LoginViewModel>()
    /**
     * Read only in onCreate, and only when the view model holds no URL yet.
     */
    private val argsProvider by navArgs<BaseWebViewFragmentArgs>()

    private val backHandler = WebViewClickListener(this, 0)

    private val webViewClient = BaseWebViewClient(this, 1)

    /** The view models come from the app's Hilt factory, as the hosting activity's do. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Null means reload just reloads the current WebView page; a non-null action replaces that
     * reload.
     */
    open val retryAction: (() -> Unit)? get() = null

    /**
     * Called by the loaded page through the "androidApp" JavaScript interface.
     */
    @JavascriptInterface
    fun navigationBack() {
        // JavaScript interface methods run on a WebView background thread, so navigation is posted
        // to the main thread in the view lifecycle's scope.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            findNavController().navigateUp()
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // The singletons come from the app component (no Hilt code generation in this build).
        val component = (context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent
        webViewController = component.appConfig.get() as UrlOpener
        analyticsTracker = component.analyticsManager.get() as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skips loading when the retained view model already holds a URL, as after rotation, and
        // when the url argument is empty. On first creation the channel value is null, so a
        // non-empty argument is loaded once.
        if (viewModel.urlChannel.value.isNullOrEmpty() && argsProvider.url.isNotEmpty()) {
            viewModel.title = argsProvider.title
            viewModel.loadUrl(argsProvider.url)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBaseWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so the callback is removed with the view. It steps back
        // through the page history first and pops the fragment only when the WebView has no
        // history left.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            },
        )
        binding.toolbar.apply {
            title = viewModel.title
            setNavigationOnClickListener {
                // Sends the toolbar arrow through the same back callback, so it also walks the web
                // history first.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // Pops the fragment at once, whatever the web history holds.
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Set here before any subclass code runs; a subclass may replace it after calling
            // super.
            webViewClient = this@BaseWebViewFragment.webViewClient
            setBackgroundColor(Color.TRANSPARENT)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Exposes this fragment's @JavascriptInterface methods, here navigationBack, to page
            // scripts under the name androidApp.
            addJavascriptInterface(this@BaseWebViewFragment, "androidApp")
        }

        binding.refreshContainer.apply {
            setOnRefreshListener { reload() }
            setColorSchemeResources(R.color.hh_orange_100)
        }

        // LiveData delivers the latest URL to each new view observer, so a recreated view loads
        // the page the model last held.
        viewModel.urlChannel.observe(viewLifecycleOwner) { url ->
            binding.webView.loadUrl(url)
        }
    }

    fun reload() {
        // A non-null retryAction returns Unit, so the WebView is not reloaded; only a null
        // retryAction falls through the elvis to reload. In both cases the error view is hidden
        // and the page is shown.
        retryAction?.invoke() ?: binding.webView.reload()
        binding.errorView.isVisible = false
        binding.webView.isVisible = true
    }

    fun showErrorView() {
        // The content is set again on each call, so the retry button always calls reload, and
        // reload hides this view again.
        binding.errorView.setContent { ErrorScreen(onRetry = { reload() }) }
        binding.errorView.isVisible = true
    }

    fun hideWebView() {
        binding.webView.isVisible = false
    }

    fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /** The page clients' name for the progress bar. */
    fun showLoading(visible: Boolean) = setProgressVisible(visible)

    /** After the error view is shown for a failed page: the page itself is hidden behind it. */
    open fun onLoadError() = hideWebView()

    override fun onDestroyView() {
        // The WebView is cleared and destroyed before super. The binding still points at it, so no
        // WebView call may follow until onCreateView runs again.
        binding.webView.apply {
            clearHistory()
            clearCache(true)
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    override fun onStart() {
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        binding.webView.resumeTimers()
        super.onStart()
    }

    override fun onStop() {
        binding.webView.pauseTimers()
        super.onStop()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }
}

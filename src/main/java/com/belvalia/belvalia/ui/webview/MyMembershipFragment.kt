package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.auth.signup.LoginViewModel
import app.logging.Logger2
import app.navigation3.UrlOpener
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import app.webview.MyMembershipInjectableFragment
import com.belvalia.belvalia.util.ui.FragmentWebViewClient
import intercom.IntercomWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMembershipFragment : MyMembershipInjectableFragment() {

    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    /**
     * Set by the page through getJSModalStyle; while true, pull-to-refresh cannot start.
     */
    var modalFixed = false

    private val onViewReady: () -> Unit = { binding.webView.loadUrl(pageViewModel.currentUrl) }

    /**
     * Only the exact value "fixed" sets the flag. Any other position clears it, so the page must
     * report each change.
     */
    @JavascriptInterface
    fun getJSModalStyle(position: String) {
        modalFixed = position == "fixed"
    }

    private val webViewClient2 = FragmentWebViewClient(this) { url ->
        Logger2.logger.log("membership handleUrl: $url")
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.pathSegments
            when {
                scheme.isHttpScheme -> {
                    // Course links on this host stay in the app only when handleCourseSegments
                    // accepts them. Other links fall through to the help check and then a Custom
                    // Tab.
                    if (host == "academy.example") {
                        if (handleCourseSegments(path)) {
                            return@FragmentWebViewClient
                        }
                    }
                    if (host == "help.academy.example") {
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { intercom(url) }
                        return@FragmentWebViewClient
                    }
                    UrlOpener.openChromeCustomTab(hostContext, url)
                }
                scheme == "academy" -> {
                    handleDeepLink(
                        uri = url,
                        protocolScheme = (userViewModel.value as LoginViewModel).sessionManager.belvaliaProtocolScheme,
                        navOptions = NavOptions.Builder().setPopUpTo(2131362540, true).build()
                    )
                }
            }
        } catch (throwable: Throwable) {
            Logger2.logger.error(throwable, "Url failed to parse : $url")
        }
    }

    /**
     * "/courses/123" loads the membership URL for "123". A path with fewer than two segments, or
     * any other first segment, returns false.
     */
    private fun handleCourseSegments(path: List<String>): Boolean {
        val segment1 = path.getOrNull(0) ?: return false
        val courseId = path.getOrNull(1) ?: return false
        return when {
            segment1 == "courses" && courseId.isNotEmpty() -> {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { viewModel.loadMembershipUrl(courseId) }
                true
            }
            else -> false
        }
    }

    override fun getRetryAction(): () -> Unit = onViewReady

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()

        binding.toolbar.visibility = View.GONE
        binding.closeButton.visibility = View.VISIBLE

        binding.refreshContainer.apply {
            // Returning true tells the refresh container that the child can still scroll up, so a
            // pull while a fixed modal is shown never triggers a refresh.
            setOnChildScrollUpCallback { _, _ -> modalFixed }
        }

        binding.webView.apply {
            webViewClient = webViewClient2
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
        }
    }
}

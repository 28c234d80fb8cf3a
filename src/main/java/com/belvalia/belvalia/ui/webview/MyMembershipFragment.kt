/*
 * Shows the membership web page in the base web view screen and sends links that leave it to the
 * right place. onCreate picks the URL only when the view model has none, so a kept view model
 * reloads the page the user was on. onViewCreated loads that URL and installs the web view client.
 * openExternalLink routes links by scheme and host. The page's script calls getJSModalStyle to set
 * modalFixed, which the pull-to-refresh callback reads.
 */
package com.belvalia.belvalia.ui.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import app.webview.IntercomSuspend
import timber.log.Timber
import app.webview.WebViewModel
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.ui.FragmentWebViewClient
import intercom.IntercomWrapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyMembershipFragment : BaseWebViewFragment() {

    @Inject
    lateinit var intercomWrapper: IntercomWrapper

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        intercomWrapper = ((context.applicationContext as com.belvalia.belvalia.BelvaliaApp).generatedComponent() as app.di.AppComponent).apiService.get() as IntercomWrapper
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The membership page, unless the view model already holds one.
        if (viewModel.currentUrl.isEmpty()) viewModel.currentUrl = WebViewModel.MEMBERSHIP_URL
    }

    /**
     * While true, the refresh container treats the page as scrolled, so a pull over a fixed modal
     * does not start a refresh.
     */
    var modalFixed = false

    /**
     * This lambda is also returned as retryAction, so a retry reloads whatever URL the view model
     * holds now.
     */
    private val onViewReady: () -> Unit = { binding.webView.loadUrl(viewModel.currentUrl) }

    @JavascriptInterface
    fun getJSModalStyle(position: String) {
        // Only the exact value "fixed" sets the flag; any other value, such as "absolute", clears
        // it.
        modalFixed = position == "fixed"
    }

    private val webViewClient2 = FragmentWebViewClient(this, 3)

    /** Links that leave the page: courses in the app, help in Intercom, others in a custom tab. */
    fun openExternalLink(url: String) {
        Timber.d("membership handleUrl: $url")
        try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.pathSegments
            when {
                isHttpScheme(scheme) -> {
                    // An academy link that is not a course page falls through to the custom tab
                    // below.
                    if (host == "academy.example") {
                        if (handleCourseSegments(path)) {
                            return
                        }
                    }
                    if (host == "help.example") {
                        // The view lifecycle scope cancels this launch if the view is destroyed
                        // first.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { IntercomSuspend(url) }
                        return
                    }
                    webViewController.openChromeCustomTab(url)
                }
                // Links with any scheme other than http(s) or "belvalia" are ignored.
                scheme == "belvalia" -> {
                    handleDeepLink(
                        url,
                        userViewModel.authState.isLoggedIn(),
                        NavOptions.Builder().setPopUpTo(R.id.myMembershipFragment, true).build()
                    )
                }
            }
        } catch (throwable: Throwable) {
            // Parse and navigation failures are only logged, so a bad link leaves the page as it
            // was.
            Timber.e(throwable, "Url failed to parse : $url")
        }
    }

    /**
     * "/courses/123" opens course "123" in the app. A path with fewer than two segments, or any
     * other first segment, returns false.
     */
    private fun handleCourseSegments(path: List<String>): Boolean {
        // "/courses" alone has no second segment and returns false here.
        val segment1 = path.getOrNull(0) ?: return false
        val courseId = path.getOrNull(1) ?: return false
        return when {
            segment1 == "courses" && courseId.isNotEmpty() -> {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { webViewController.openCourse(this@MyMembershipFragment, courseId) }
                true
            }
            else -> false
        }
    }

    override val retryAction: () -> Unit get() = onViewReady

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()

        binding.toolbar.visibility = View.GONE
        binding.closeButton.visibility = View.VISIBLE

        binding.refreshContainer.apply {
            // Returning true means the child can still scroll up, which blocks the refresh
            // gesture.
            setOnChildScrollUpCallback { _, _ -> modalFixed || binding.webView.canScrollVertically(-1) }
        }

        binding.webView.apply {
            webViewClient = webViewClient2
            setVerticalScrollBarEnabled(false)
            setHorizontalScrollBarEnabled(false)
        }
    }
}

package webclient

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.navigation3.handleDeepLink
import app.navigation3.isHttpScheme
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment

/**
 * The web-view fragments' client: the progress bar while a page loads, the error view when the
 * host can't be reached, belvalia:// links back into the app through handleDeepLink, and links to
 * other sites in a custom tab. Pages of the site itself load in place. [kind] is the screen it
 * serves (1: the base web-view fragment).
 */
class BaseWebViewClient(private val fragment: BaseWebViewFragment, private val kind: Int) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.setProgressVisible(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.setProgressVisible(false)
        fragment.binding.refreshContainer.isRefreshing = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only a failed main page swaps in the error view; a failed image or script does not.
        if (request?.isForMainFrame != false && error?.errorCode == ERROR_HOST_LOOKUP) {
            fragment.hideWebView()
            fragment.showErrorView()
        }
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        val scheme = uri.scheme ?: return false
        if (scheme == "belvalia") {
            return fragment.handleDeepLink(uri.toString(), fragment.userViewModel.authState.isLoggedIn(), null)
        }
        if (isHttpScheme(scheme) && uri.host != SITE_HOST) {
            fragment.webViewController.openChromeCustomTab(uri.toString())
            return true
        }
        return false
    }

    companion object {
        private const val SITE_HOST = "learning.example"
    }
}

/*
 * Routes WebView callbacks to one of five hosts chosen by kind. When a page finishes, the
 * content-block host first gets an optional body margin and then has its content pushed in through
 * a page function, while the fragment hosts turn off their loading overlay and pull-to-refresh
 * spinner. A failed host lookup for the main frame makes a fragment host drop to a blank page and
 * show its error view. URL loading keeps navigation inside each host's own area and hands every
 * other link out, clearing back history on loads that stay.
 */
package com.belvalia.belvalia.util.ui

import android.net.Uri
import android.util.TypedValue
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belvalia.belvalia.ui.webview.BaseWebViewFragment
import com.belvalia.belvalia.ui.webview.HahowiseFragment
import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment
import com.belvalia.belvalia.ui.webview.MyMembershipFragment
import com.belvalia.belvalia.ui.webview.QuizFragment
import org.json.JSONObject

/**
 * One client serves five screens. kind picks the branch and the type target is cast to: 0
 * ContentBlockWebView, 1 HahowiseFragment, 2 MyBelvaliaPointFragment, 3 MyMembershipFragment, any
 * other value QuizFragment. A mismatched pair throws ClassCastException at the first callback.
 */
class FragmentWebViewClient(private val target: Any, private val kind: Int) : WebViewClient() {

	override fun onPageFinished(view: WebView?, url: String?) {
		when (kind) {
			0 -> {
				super.onPageFinished(view, url)
				val contentView = target as ContentBlockWebView
				// contentMargin is in dp, and 0 or below leaves the page's own body margin
				// untouched.
				val margin = contentView.contentMargin
				val binding = contentView.binding
				if (margin > 0) {
					// Converts dp to pixels using the screen density, so 8 dp at density 2.0
					// becomes 16 px, truncated by toInt.
					val marginPx = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						contentView.contentMargin.toFloat(),
						contentView.context.resources.displayMetrics
					).toInt()
					// The trailing void 0 makes the script evaluate to undefined, and no callback
					// is passed, so nothing comes back.
					binding.webView.evaluateJavascript(
						"javascript:document.body.style.margin=\"" + marginPx + "px\"; void 0",
						null
					)
				}
				// JSONObject.quote wraps the content as a quoted, escaped JS string literal, so
				// quotes or line breaks in it cannot break the call.
				val script = "window.setViewerContent(${JSONObject.quote(contentView.content)});"
				// The script's result is handed to ContentBlockScriptCallback together with this
				// view.
				binding.webView.evaluateJavascript(script, ContentBlockScriptCallback(0, contentView))
			}
			// Kind 1 and every later branch repeat the same steps and differ only in the fragment
			// type the target is cast to.
			1 -> {
				super.onPageFinished(view, url)
				val fragment: BaseWebViewFragment = target as HahowiseFragment
				fragment.showLoading(false)
				fragment.binding.refreshContainer.isRefreshing = false
			}
			2 -> {
				super.onPageFinished(view, url)
				val fragment: BaseWebViewFragment = target as MyBelvaliaPointFragment
				fragment.showLoading(false)
				fragment.binding.refreshContainer.isRefreshing = false
			}
			3 -> {
				super.onPageFinished(view, url)
				val fragment: BaseWebViewFragment = target as MyMembershipFragment
				fragment.showLoading(false)
				fragment.binding.refreshContainer.isRefreshing = false
			}
			else -> {
				super.onPageFinished(view, url)
				val fragment: BaseWebViewFragment = target as QuizFragment
				fragment.showLoading(false)
				fragment.binding.refreshContainer.isRefreshing = false
			}
		}
	}

	/**
	 * Only kinds 1 to 4 react to errors. Kind 0 and any other value only get the base behaviour,
	 * and every branch still calls the base class after its own handling.
	 */
	override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
		when (kind) {
			1 -> {
				// This overload also fires for subresources, so only a failed host lookup for the
				// main frame swaps in the error view. Loading about:blank hides the WebView's own
				// error page.
				if (error != null && error.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
					view?.loadUrl("about:blank")
					val fragment: BaseWebViewFragment = target as HahowiseFragment
					fragment.showErrorView()
					fragment.onLoadError()
				}
				super.onReceivedError(view, request, error)
			}
			// Same check as kind 1, cast to MyBelvaliaPointFragment.
			2 -> {
				if (error != null && error.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
					view?.loadUrl("about:blank")
					val fragment: BaseWebViewFragment = target as MyBelvaliaPointFragment
					fragment.showErrorView()
					fragment.onLoadError()
				}
				super.onReceivedError(view, request, error)
			}
			3 -> {
				if (error != null && error.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
					view?.loadUrl("about:blank")
					val fragment: BaseWebViewFragment = target as MyMembershipFragment
					fragment.showErrorView()
					fragment.onLoadError()
				}
				super.onReceivedError(view, request, error)
			}
			4 -> {
				if (error != null && error.errorCode == ERROR_HOST_LOOKUP && request?.isForMainFrame == true) {
					view?.loadUrl("about:blank")
					val fragment: BaseWebViewFragment = target as QuizFragment
					fragment.showErrorView()
					fragment.onLoadError()
				}
				super.onReceivedError(view, request, error)
			}
			else -> super.onReceivedError(view, request, error)
		}
	}

	/**
	 * Returning true means the WebView skips the load because the host has taken it, while the
	 * base call lets the WebView load the URL itself.
	 */
	override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
		return when (kind) {
			0 -> {
				// A null URL falls through to the base class and loads normally.
				val url = request?.url?.toString()
				// Links leaving the content viewer go to the view's link handler
				if (url != null && !url.startsWith("https://learning.example/app/contentViewer")) {
					(target as ContentBlockWebView).onLinkClick?.invoke(url)
					// The link is consumed even when onLinkClick is null, so it then opens
					// nowhere.
					true
				} else {
					super.shouldOverrideUrlLoading(view, request)
				}
			}
			1 -> {
				val url = request?.url?.toString()
				val fragment = target as HahowiseFragment
				// runCatching guards the parsing and checks, and because the lambda is inline,
				// return true exits shouldOverrideUrlLoading itself.
				val result = runCatching {
					val uri = Uri.parse(url)
					val scheme = uri.scheme
					// URLs without a scheme or host, such as mailto:x, which has no host, stay in
					// the WebView.
					if (scheme != null) {
						val host = uri.host
						if (host != null) {
							val firstSegment = uri.pathSegments.firstOrNull()
							if (scheme != "https" || host != "learning.example" || firstSegment != "hahowise") {
								fragment.openExternalLink(url ?: "")
								return true
							}
						}
					}
				}
				// A failure is only logged, and the URL then loads in the WebView like an allowed
				// one.
				result.exceptionOrNull()?.let { timber.log.Timber.e(it) }
				// Back history is cleared on every load the WebView keeps.
				view?.clearHistory()
				super.shouldOverrideUrlLoading(view, request)
			}
			2 -> {
				val url = request?.url?.toString()
				val fragment = target as MyBelvaliaPointFragment
				val result = runCatching {
					val uri = Uri.parse(url)
					val scheme = uri.scheme
					if (scheme != null) {
						val host = uri.host
						if (host != null) {
							val firstSegment = uri.pathSegments.firstOrNull()
							// Same rule as kind 1, with hp as the required first segment.
							if (scheme != "https" || host != "learning.example" || firstSegment != "hp") {
								fragment.openExternalLink(url ?: "")
								return true
							}
						}
					}
				}
				result.exceptionOrNull()?.let { timber.log.Timber.e(it) }
				view?.clearHistory()
				super.shouldOverrideUrlLoading(view, request)
			}
			3 -> {
				val url = request?.url?.toString()
				val fragment = target as MyMembershipFragment
				val result = runCatching {
					val uri = Uri.parse(url)
					val scheme = uri.scheme
					if (scheme != null) {
						val host = uri.host
						if (host != null) {
							val firstSegment = uri.pathSegments.firstOrNull()
							// Same rule again, with membership as the required first segment.
							if (scheme != "https" || host != "learning.example" || firstSegment != "membership") {
								fragment.openExternalLink(url ?: "")
								return true
							}
						}
					}
				}
				result.exceptionOrNull()?.let { timber.log.Timber.e(it) }
				view?.clearHistory()
				super.shouldOverrideUrlLoading(view, request)
			}
			else -> {
				val url = request?.url?.toString()
				val fragment = target as QuizFragment
				val result = runCatching {
					// Only URLs beginning with the view model's currentUrl stay, and a null URL is
					// passed out as an empty string.
					if (url == null || !url.startsWith(fragment.viewModel.currentUrl)) {
						fragment.openExternalLink(url ?: "")
						return true
					}
				}
				result.exceptionOrNull()?.let { timber.log.Timber.e(it) }
				view?.clearHistory()
				super.shouldOverrideUrlLoading(view, request)
			}
		}
	}
}

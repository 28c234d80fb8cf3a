/*
 * Passes the fragment's args.url with its webViewController to UrlOpener.openChromeCustomTab.
 */
package app.webview

import app.navigation3.UrlOpener
import com.belvalia.belvalia.ui.webview.OneShotWebViewFragment

fun (OneShotWebViewFragment).LoadSuspend() {
    UrlOpener.openChromeCustomTab(webViewController, args.url)
}

/*
 * Hands a URL and webViewController to intercomWrapper.handleUrl for the point screen.
 */
package app.webview

import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment
import intercom.handleUrl

fun (MyBelvaliaPointFragment).IntercomSuspend(url:String) {
    intercomWrapper.handleUrl(webViewController, url)
}

/*
 * Hands a URL and webViewController to intercomWrapper.handleUrl for this screen.
 */
package app.webview

import com.belvalia.belvalia.ui.webview.HahowiseFragment
import intercom.handleUrl

fun (HahowiseFragment).IntercomSuspend(url:String) {
    intercomWrapper.handleUrl(webViewController, url)
}

/*
 * Hands a URL and webViewController to intercomWrapper.handleUrl for the membership screen.
 */
package app.webview

import com.belvalia.belvalia.ui.webview.MyMembershipFragment
import intercom.handleUrl

fun (MyMembershipFragment).IntercomSuspend(url:String) {
    intercomWrapper.handleUrl(webViewController, url)
}

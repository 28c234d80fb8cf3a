/*
 * Hands a URL and webViewController to intercomWrapper.handleUrl for the quiz screen.
 */
package app.webview

import com.belvalia.belvalia.ui.webview.QuizFragment
import intercom.handleUrl

fun (QuizFragment).IntercomSuspend(url:String) {
    intercomWrapper.handleUrl(webViewController, url)
}

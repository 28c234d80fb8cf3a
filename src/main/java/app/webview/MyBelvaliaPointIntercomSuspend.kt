package app.webview

import com.belvalia.belvalia.ui.webview.MyBelvaliaPointFragment
import intercom.IntercomUrlHandler

fun (MyBelvaliaPointFragment).IntercomSuspend(url:String) {
    // Delegates the URL to IntercomUrlHandler with this fragment's intercomWrapper.
    IntercomUrlHandler.handleUrl(intercomWrapper, r(), url)
}

package app.webview

import com.belvalia.belvalia.ui.webview.QuizFragment
import intercom.IntercomUrlHandler

fun (QuizFragment).IntercomSuspend(url:String) {
    // Delegates the URL to IntercomUrlHandler with this fragment's intercomWrapper.
    IntercomUrlHandler.handleUrl(intercomWrapper, r(), url)
}

package app.webview

import com.belvalia.belvalia.ui.webview.HahowiseFragment
import intercom.IntercomUrlHandler

fun (HahowiseFragment).IntercomSuspend(url:String) {
    // Delegates the URL to IntercomUrlHandler with this fragment's intercomWrapper.
    IntercomUrlHandler.handleUrl(intercomWrapper, r(), url)
}

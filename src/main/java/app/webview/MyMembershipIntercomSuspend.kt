package app.webview

import com.belvalia.belvalia.ui.webview.MyMembershipFragment
import intercom.IntercomUrlHandler

fun (MyMembershipFragment).IntercomSuspend(url:String) {
    // Delegates the URL to IntercomUrlHandler with this fragment's intercomWrapper.
    IntercomUrlHandler.handleUrl(intercomWrapper, r(), url)
}

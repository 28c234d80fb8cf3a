package contentblock

import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.openLinkInCustomTab(fragment: ContentBlockFragment, url: String) {
    // The link is handed to the fragment's webViewController to open in a Chrome custom tab.
    fragment.webViewController.openChromeCustomTab(url)
}

package contentblock

import com.belvalia.belvalia.ui.contentblock.ContentBlockFragment
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.runWebViewScript(fragment: ContentBlockFragment, script: String) {
    // The script string is handed to the fragment's webViewController to open in a Chrome custom
    // tab.
    fragment.webViewController.openChromeCustomTab(script)
}

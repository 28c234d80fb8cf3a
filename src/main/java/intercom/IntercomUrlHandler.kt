package intercom

import app.navigation3.UrlOpener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Help-center links are shown inside the Intercom SDK; any other link opens in a custom tab.
 */
fun IntercomWrapper.handleUrl(
    webViewController: UrlOpener,
    url: String
) {
    // toHttpUrlOrNull returns null for anything that is not an http or https URL;
    // such links skip the help-center routing.
    val parsedUrl = url.toHttpUrlOrNull()
    if (url == "https://intercom.help/examplehelpcenter") {
        (this as IntercomManager).intercom.displayHelpCenter()
        return
    }
    if (parsedUrl != null && parsedUrl.host == "help.example") {
        val path = parsedUrl.pathSegments
        // Zero or one path segment opens the help center root.
        if (path.size <= 1) {
            (this as IntercomManager).intercom.displayHelpCenter()
            return
        }
        // The last segment is skipped because no id follows it. For example, /x/articles/42 opens
        // article 42.
        path.forEachIndexed { i, p ->
            if (i > path.size - 2) return@forEachIndexed
            if (p == "articles") {
                (this as IntercomManager).intercom.displayArticle(path[i + 1])
                return
            }
            if (p == "collections") {
                (this as IntercomManager).intercom.displayHelpCenterCollections(listOf(path[i + 1]))
                return
            }
        }
        UrlOpener.openChromeCustomTab(webViewController, parsedUrl.toString())
    } else {
        UrlOpener.openChromeCustomTab(webViewController, url)
    }
}

/*
 * Stores a WebView script result under the key's string, replacing any earlier value stored for
 * that key.
 */
package app.webview.debug

import android.webkit.ValueCallback

internal class WebViewHtmlCallback(
    val collector: WebViewHtmlCollector,
    val key: HtmlKey,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        collector.htmlByKey[key.key] = value
    }
}

/*
 * Gathers WebView HTML by key and prints it. Keys keep the order in which they were added, and
 * htmlByKey holds each result. The dump writes every key that has HTML, formatted, then clears
 * both collections.
 */
package app.webview.debug

import app.ui.helpers.HtmlFormatter
import java.io.PrintWriter

internal class WebViewHtmlCollector {
    val keys = linkedSetOf<HtmlKey>()
    val htmlByKey = linkedMapOf<String, String>()

    fun dump(writer: PrintWriter) {
        // Best effort: a failure stops the dump, the collected state is cleared anyway.
        try {
            // Keys that have no stored HTML are skipped.
            keys.forEach { key ->
                htmlByKey[key.key]?.let { html ->
                    writer.print("WebView HTML for ")
                    writer.print(key)
                    writer.println(":")
                    writer.println(HtmlFormatter.format(key, html))
                }
            }
        } catch (e: Exception) {
        }
        keys.clear()
        htmlByKey.clear()
    }
}

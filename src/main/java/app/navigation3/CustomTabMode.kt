/*
 * Three ways to open a page.
 */
package app.navigation3

/** How UrlOpener.openUrl opens a page: the app's WebViewActivity, a Chrome custom tab or the browser. */
enum class CustomTabMode {
    WEBVIEW,
    CHROME_CUSTOM_TAB,
    BROWSER;

    /**
     * EXTERNAL_BROWSER is the same instance as BROWSER, so the two compare equal.
     */
    companion object {
        /** The browser, as some callers name it. */
        @JvmField
        val EXTERNAL_BROWSER = BROWSER
    }
}

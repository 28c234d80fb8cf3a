/*
 * Shows a full-screen WebView, with JavaScript and DOM storage turned on, that loads the URL
 * passed in the intent's "url" extra.
 */
package com.belvalia.belvalia

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        webView = WebView(this)
        // A missing extra loads an empty string.
        val urlString = intent.extras?.getString("url") ?: ""
        setContentView(webView)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.loadUrl(urlString)
    }
}

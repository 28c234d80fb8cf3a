/*
 * Opens URLs for a web view: loadUrl launches openUrl in viewModelScope with this view model and
 * the given URL, so the load is cancelled if the view model is cleared.
 */
package com.belvalia.belvalia.ui.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import wi.WebViewController
import wi.WebViewHistory

class WebViewViewModel(private val webViewController: WebViewController) :
    ViewModel() {

    private val history: WebViewHistory = WebViewHistory()
    private var url = ""

    fun loadUrl(urlValue: String) {
        viewModelScope.launch {
            openUrl(
                webViewViewModel = this@WebViewViewModel,
                url = urlValue
            )
        }
    }
}

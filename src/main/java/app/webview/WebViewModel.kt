package app.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation3.SingleEventLiveData
import app.navigation3.UrlOpener
import kotlinx.coroutines.launch

class WebViewModel(val webViewController:UrlOpener):ViewModel() {
    val urlChannel=SingleEventLiveData<String>()
    var lastUrl=""
    var currentUrl=""
    /** The toolbar title, from the nav arguments or set by the page's fragment. */
    var title=""
    fun loadUrl(urlValue:String) {
        viewModelScope.launch {
            // If no authenticated URI can be built, an empty string is posted, so observers must
            // handle empty input.
            urlChannel.postValue(webViewController.buildAuthenticatedUri(urlValue)?.toString()?:"")
        }
    }
}

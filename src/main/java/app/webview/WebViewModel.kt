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
    /**
     * The assistant page: the target URL given to the screen, on the academy host whatever host it
     * names (its path and query kept), or the insight page when there is none or it can't be read.
     */
    fun loadHahowiseUrl(target:String?) {
        val url=runCatching {
            if (target.isNullOrEmpty()) HAHOWISE_URL
            else android.net.Uri.parse(target).buildUpon().authority("academy.example").toString()
        }.getOrDefault(HAHOWISE_URL)
        loadUrl(url)
    }
    fun loadBelvaliaPointUrl() = loadUrl(POINT_URL)
    fun loadMembershipUrl() = loadUrl(MEMBERSHIP_URL)
    fun loadUrl(urlValue:String) {
        viewModelScope.launch {
            // If no authenticated URI can be built, an empty string is posted, so observers must
            // handle empty input.
            urlChannel.postValue(webViewController.buildAuthenticatedUri(urlValue)?.toString()?:"")
        }
    }
    companion object {
        const val HAHOWISE_URL="https://academy.example/insight"
        const val POINT_URL="https://academy.example/hp"
        const val MEMBERSHIP_URL="https://academy.example/membership"
    }
}

/*
 * Two LiveData values that outlive configuration changes because they sit in a ViewModel.
 */
package deeplink

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MainActivity's deep-link state: the tab a tab link selects (a bottom-navigation item id) and
 * the links to open through the nav graph.
 */
class DeepLinkViewModel : ViewModel() {
    /**
     * Holds the last id set, and a new observer receives it on subscribing.
     */
    val selectedTabId = MutableLiveData<Int>()

    val navigationEvent = MutableLiveData<Uri>()
}

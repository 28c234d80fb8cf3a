/*
 * Holds one nullable Uri in a ViewModel so that it survives the recreation of the view that set
 * it.
 */
package login

import android.net.Uri
import androidx.lifecycle.ViewModel

/**
 * Keeps the deep link that the login sheet opens once the user has logged in, across the sheet's
 * recreation.
 */
class DeeplinkViewModel : ViewModel() {
    /**
     * null means no link is waiting; the value lives as long as the ViewModel.
     */
    private var afterLoginDeeplinkUri: Uri? = null

    fun getAfterLoginDeeplinkUri(): Uri? = afterLoginDeeplinkUri

    fun setAfterLoginDeeplinkUri(uri: Uri?) {
        afterLoginDeeplinkUri = uri
    }
}

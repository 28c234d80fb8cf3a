/*
 * Applies announcement page state to the detail fragment. Loading shows the web view's loading
 * state. LoadFailed stops loading and refreshing, shows the error view and hides the web view.
 * Either case then resets pageState to ErrorStateHolder, while any other state returns untouched.
 */
package announcement

import android.view.View
import com.belvalia.belvalia.ui.announcement.AnnouncementDetailFragment

class ObserveStateLambda(private val fragment: AnnouncementDetailFragment) : suspend (PageState) -> Unit {
    override suspend fun invoke(state: PageState) {
        when (state) {
            is Loading -> fragment.binding.webView.setLoading(true)
            is LoadFailed -> {
                fragment.binding.webView.setLoading(false)
                // The pull-to-refresh indicator is cleared on its own, apart from setLoading.
                fragment.binding.webView.binding.refreshContainer.isRefreshing = false
                fragment.showErrorView(true)
                fragment.binding.webView.visibility = View.GONE
            }
            else -> return
        }
        fragment.viewModel.pageState.value = ErrorStateHolder
    }
}

package collections.courses

import androidx.paging.LoadState
import android.view.View
import com.belvalia.belvalia.ui.collections.CollectionsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectionsFragment.collectPagingRefresh() {
    courseListPagingAdapter.loadStateFlow.collectLatest {
        // The progress bar is shown only while the list refreshes and the swipe gesture is not active.
        binding.progressBar.visibility = if (it.refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This must follow the visibility update because it reads it, so both indicators are never
        // on at once.
        binding.swipeRefresh.isRefreshing =
            it.refresh is LoadState.Loading && binding.progressBar.visibility != View.VISIBLE
    }
}

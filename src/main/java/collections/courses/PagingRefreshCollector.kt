package collections.courses

import J3.S_2
import android.view.View
import com.belvalia.belvalia.ui.collections.CollectionsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectionsFragment.collectPagingRefresh() {
    courseListPagingAdapter.pageFlow.collectLatest {
        // The progress bar is shown only for S_2 while the swipe gesture is not active.
        binding.progressBar.visibility = if (it.state is S_2 && !binding.swipeRefresh.m0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // This must follow the visibility update because it reads it, so both indicators are never
        // on at once.
        binding.swipeRefresh.isRefreshing =
            it.state is S_2 && binding.progressBar.visibility != View.VISIBLE
    }
}

/*
 * Keeps the course list, the progress bar and the swipe-refresh spinner in step with the refresh
 * load state of the paging adapter.
 */
package app.course

import android.view.View
import androidx.paging.LoadState
import com.belvalia.belvalia.ui.category.CategoryFragment
import kotlinx.coroutines.flow.collectLatest

class CourseListCollector(private val fragment: CategoryFragment) {
    /**
     * collect course list load state
     */
    suspend fun collectCourses() {
        with(fragment) {
            courseListPagingAdapter.loadStateFlow.collectLatest { uiState ->
                // progress bar has higher priority to swipe container
                binding.recyclerView.visibility = if (uiState.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
                // Example: an initial load with no pull shows the progress bar, while a
                // pull-to-refresh leaves it hidden because isRefreshing is already true.
                binding.progressBar.visibility =
                    if (uiState.refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing)
                        View.VISIBLE else View.GONE
                // This must run after the progress bar update, since it reads that visibility.
                binding.swipeRefresh.isRefreshing =
                    uiState.refresh is LoadState.Loading && binding.progressBar.visibility != View.VISIBLE
            }
        }
    }

}

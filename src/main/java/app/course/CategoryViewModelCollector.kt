package app.course

import com.belvalia.belvalia.ui.category.CategoryFragment
import kotlinx.coroutines.flow.collectLatest

class CategoryViewModelCollector(private val fragment: CategoryFragment) {
    /**
     * collect paging data from view model and submit it to the course list adapter
     */
    suspend fun collectViewModel() {
        with(fragment) {
            // collectLatest cancels a pending submitData when newer PagingData arrives, so only
            // the latest data is shown.
            viewModel.titleState.collectLatest { pagingData ->
                courseListPagingAdapter.submitData(pagingData)
            }
        }
    }
}

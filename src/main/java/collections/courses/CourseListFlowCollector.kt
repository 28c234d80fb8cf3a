/*
 * Feeds the view model's paged list to the adapter, and collectLatest cancels a pending submitData
 * when newer data arrives.
 */
package collections.courses

import com.belvalia.belvalia.ui.collections.CollectionsFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun CollectionsFragment.collectCourseList() {
    collectionsViewModel.uiState.value.collectLatest {
        courseListPagingAdapter.submitData(it)
    }
}

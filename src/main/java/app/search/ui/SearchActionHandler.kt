package app.search.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchActionHandler(
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Kind 0 removes the course from a copy and publishes that copy. Any other kind deletes
        // the value from search history.
        if (kind == 0) {
            val courseId = value
            val updated = viewModel._courseMap.value.toMutableMap()
            updated.remove(courseId)
            viewModel._courseMap.value = updated
        } else {
            val keyword = value
            // Only a failure of launch itself is logged here. Errors inside
            // RemoveHistoryItem do not reach this handler.
            kotlin.runCatching {
                viewModel.viewModelScope.launch(block = RemoveHistoryItem(viewModel, keyword, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }.onFailure { Timber.e(it) }
        }
    }
}

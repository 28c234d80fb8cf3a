/*
 * Holds course search state in StateFlows and exposes paged results from them. The query and
 * category flows are combined into pairs, and SearchCoroutine kind 1 turns each pair into paging
 * data. The results are cached in the view model scope. Separately, init starts InitCollector,
 * which watches the query alone.
 */
package announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.repository.LearningRepository

class CourseSearchViewModel(courseRepository: LearningRepository) : ViewModel() {
    val repository: LearningRepository = courseRepository
    val queryState = MutableStateFlow("")
    /**
     * query is the same object as queryState, so writing to either updates one flow; filters
     * aliases filterState in the same way.
     */
    val query: MutableStateFlow<String> = queryState
    val categoryState = MutableStateFlow<Boolean?>(null)
    val filterState = MutableStateFlow<Boolean?>(null)
    val filters: MutableStateFlow<Boolean?> = filterState

    /**
     * transformLatest cancels the running search whenever a new pair arrives; the cast is
     * unchecked because SearchCoroutine emits Any?.
     */
    @Suppress("UNCHECKED_CAST")
    val results = (combine(query, categoryState) { text, filter -> text to filter }
        .transformLatest(SearchCoroutine(1, this)) as Flow<PagingData<Any>>)
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch(block = InitCollector(this))
    }
}

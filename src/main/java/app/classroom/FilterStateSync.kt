/*
 * Reacts to a sort change by optionally signalling it, showing the filter indicator for any
 * non-default sort, and refiltering the items through the view model only when the sort differs
 * from the last one recorded.
 */
package app.classroom

import app.belvalia.DefaultNoteSort
import app.belvalia.NoteSortType
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun filterStateSync(
    notifyChanged: Boolean,
    onChanged: (Boolean) -> Unit,
    viewModel: ClassroomViewModel,
    onUpdate: (NoteSortType, List<Any>) -> Unit,
    filterState: State<NoteSortType>,
    showFilter: MutableState<Boolean>,
    lastFilter: MutableState<NoteSortType?>,
    itemsState: State<List<Any>>,
    hasCache: State<Boolean>
) {
    if (notifyChanged) {
        onChanged(true)
    }
    val isDefaultFilter = filterState.value == DefaultNoteSort
    showFilter.value = !isDefaultFilter
    // The first call, with lastFilter null, only records the sort; null then Grouped records
    // Grouped without filtering, and a later switch to Default filters.
    if (lastFilter.value != filterState.value && lastFilter.value != null) {
        val filtered = ClassroomViewModel.filterNotes(
            viewModel,
            itemsState.value,
            hasCache.value,
            filterState.value
        )
        onUpdate(filterState.value, filtered)
    }
    lastFilter.value = filterState.value
}

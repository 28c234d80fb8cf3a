package app.zentenia

import android.content.Context
import androidx.compose.runtime.MutableState
import app.courselist.fetchBoughtCourses
import app.sorting.SortingBy
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import kotlinx.coroutines.CoroutineScope

/** Fetches the bought courses in the current sorting, then clears the loading flag. */
fun ZenteNiaFragment.showBoughtCourses(
    sortingState: MutableState<SortingBy>,
    context: Context,
    modeState: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    val sorting = sortingState.value
    fetchBoughtCourses(context, this@showBoughtCourses, modeState, sorting, {})
    viewModel.loading.value = false
}

/*
 * Builds a coroutine body for the fragment that, only when both the entered and animation-data
 * flags are true, runs the showBoughtCourses block on the main dispatcher.
 */
package app.zentenia

import android.content.Context
import androidx.compose.runtime.MutableState
import app.sorting.SortingBy
import com.belvalia.belvalia.ui.course.ZenteNiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows the bought courses on the main thread once both flags are set. */
fun ZenteNiaFragment.checkAccess(
    entered: MutableState<Boolean>,
    animDataLoaded: MutableState<Boolean>,
    sortingState: MutableState<SortingBy>,
    context: Context,
    modeState: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    if (entered.value && animDataLoaded.value) {
        // Otherwise nothing runs, so the fetch waits for both flags.
        withContext(Dispatchers.Main, showBoughtCourses(sortingState, context, modeState))
    }
}

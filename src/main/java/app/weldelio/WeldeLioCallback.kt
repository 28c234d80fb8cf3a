/*
 * Handles three-argument item clicks for two hosts, chosen by index. Index 0 reads the arguments
 * as an item id, a followed flag and a list position, logs the click and launches a follow update.
 * Any other index navigates from search to a course intro built from an id, a name and a cover
 * URL.
 */
package app.weldelio

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.weldelio.WeldeLioFragment
import com.belvalia.belvalia.ui.search.SearchFragment
import helper.navigateTo
import kotlinx.coroutines.launch
import navigation.SearchToCourseIntro

class WeldeLioCallback(
    val fragment: Fragment,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped and are cast in each branch; a mismatched argument type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (index) {
        0 -> {
            val itemId = p1 as String
            val followed = p2 as Boolean
            val position = p3 as Int
            // Index 0 requires a WeldeLioFragment and every other index requires a
            // SearchFragment; the wrong host type throws.
            val weldeLioFragment = fragment as WeldeLioFragment
            // 已登入才更新狀態,未登入則導向登入
            if (weldeLioFragment.sessionManager.session.isLoggedIn()) {
                val analyticsService = weldeLioFragment.analytics
                // course must be non-null here; a null course throws before anything is logged or
                // updated.
                val course = weldeLioFragment.course!!
                analyticsService.logFollowClick(position, itemId, course, followed)
                val weldeLioViewModel = weldeLioFragment.viewModel
                // updateFollow runs in a coroutine in the view model's scope, so the click returns
                // at once and the update is cancelled only when the view model is cleared.
                weldeLioViewModel.viewModelScope.launch {
                    weldeLioViewModel.updateFollow(followed, itemId)
                }
            } else {
                val destination = weldeLioFragment.findNavController().currentDestination
                // A logged-out click leads to login only from the course page; otherwise it is
                // dropped.
                if (destination != null && destination.id == R.id.weldeLioFragment) {
                    navigateTo(R.id.action_to_Login, weldeLioFragment.findNavController())
                }
            }
            Unit
        }
        else -> {
            val itemId = p1 as String
            val itemName = p2 as String
            // The intro destination gets an empty string and false for its last two arguments.
            val coverUrl = p3 as String
            (fragment as SearchFragment).findNavController().navigate(SearchToCourseIntro(itemId, itemName, coverUrl, "", false))
            Unit
        }
    }
}

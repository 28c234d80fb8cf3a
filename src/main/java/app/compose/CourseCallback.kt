/*
 * Turns one of four home-page actions, picked by kind, into an analytics event followed by a call
 * to onOpen with a fixed destination id. Kinds 0 and 1 send a homepageMore category with an action
 * name, kind 2 dispatches a search click and the else branch a view-all-category event; in every
 * branch the event goes out before onOpen runs.
 */
package app.compose

import androidx.navigation.ActionOnlyNavDirections
import app.analytics2.CourseEvent
import app.comment.ModelMapper
import app.ui.compose.ValueApplier
import app.explore.ExploreViewModel

class CourseCallback(
    private val host: ExploreViewModel,
    private val onOpen: (ActionOnlyNavDirections) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, 1 or 2, negative ones included, falls to the else branch.
        when (kind) {
            0 -> {
                host.analyticsManager.sendEvent(category = "homepageMore", action = "recommend")
                onOpen(ActionOnlyNavDirections(2131361893))
            }
            1 -> {
                host.analyticsManager.sendEvent(category = "homepageMore", action = "popular")
                onOpen(ActionOnlyNavDirections(2131361891))
            }
            2 -> {
                host.analyticsManager.dispatchEvent(CourseEvent.CLICK_SEARCH, ValueApplier("header", 8))
                onOpen(ActionOnlyNavDirections(2131362493))
            }
            else -> {
                host.analyticsManager.dispatchEvent(CourseEvent.VIEW_ALL_CATEGORY, ModelMapper(3))
                onOpen(ActionOnlyNavDirections(2131361881))
            }
        }
    }
}

/*
 * Composes one of two home-page course sections from the interesting-courses state held in
 * listState. The two constructors take the same parameter types in different orders, and that
 * order picks the branch: listState, section, host, onSelect gives kind 0, and listState,
 * onSelect, section, host gives kind 1. Kind 0 passes one HomeCardAction to CourseList; kind 1
 * passes an ActionCallback, a HomeCardAction and an ItemCallback to Zc.H_2.b. Both read
 * listState.value on each invocation, so the section follows the latest state.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.compose.util.ActionCallback
import app.compose.util.ItemCallback
import app.explore.ExploreViewModel
import app.home.CourseList
import app.navigation.HomeNavigator
import app.belvalia.InterestingCoursesState
import r0.n_2

class HomeSectionItem : (J.k, e0.m_2, Int) -> Unit {
    /**
     * Fixed to 0 or 1 by the constructor that ran; invoke sends any value other than 0 to the else
     * branch.
     */
    private val kind: Int
    private val listState: MutableState<*>
    private val section: HomeNavigator
    private val host: ExploreViewModel
    private val onSelect: (Any?) -> Unit

    constructor(
        listState: MutableState<*>,
        section: HomeNavigator,
        host: ExploreViewModel,
        onSelect: (Any?) -> Unit,
    ) {
        kind = 0
        this.listState = listState
        this.section = section
        this.host = host
        this.onSelect = onSelect
    }

    constructor(
        listState: MutableState<*>,
        onSelect: (Any?) -> Unit,
        section: HomeNavigator,
        host: ExploreViewModel,
    ) {
        kind = 1
        this.listState = listState
        this.onSelect = onSelect
        this.section = section
        this.host = host
    }

    override fun invoke(item: J.k, composer: e0.m_2, intValue: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip this group.
                if ((intValue and 0x11) == 16) {
                    composer as e0.q_2
                    if (composer.x()) {
                        composer.L()
                        return
                    }
                }
                val modifier = a_2.p(c_2.c(n_2.X, 1f), 0f, 40f, 0f, 0f, 13)
                val coursesState = listState.value as InterestingCoursesState<*>
                // courses is the state object itself, not its list, so CourseList and Zc.H_2.b
                // receive the whole InterestingCoursesState.
                val courses = coursesState
                composer as e0.q_2
                // The callback is remembered until one of its inputs changes.
                composer.R(675454493)
                // The more callback depends on section, host and onSelect, and because `or` does
                // not short-circuit, all three checks run on every pass.
                val changed = composer.h(section) or composer.h(host) or composer.f(onSelect)
                var onMoreValue = composer.G()
                if (changed || onMoreValue == e0.l_2.a) {
                    onMoreValue = HomeCardAction(section, host, onSelect, 1)
                    composer.b0(onMoreValue)
                }
                composer.p(false)
                val onMore = onMoreValue as (Any?) -> Unit
                CourseList(modifier, courses, onMore, composer, 6)
            }
            else -> {
                // Nothing changed and the composer may skip this group.
                if ((intValue and 0x11) == 16) {
                    composer as e0.q_2
                    if (composer.x()) {
                        composer.L()
                        return
                    }
                }
                // Unlike kind 0, this modifier is wrapped by b_2.a and passes 24 instead of 40 as
                // the second value.
                val modifier = b_2.a(a_2.p(c_2.c(n_2.X, 1f), 0f, 24f, 0f, 0f, 13), null, 3)
                val coursesState = listState.value as InterestingCoursesState<*>
                val courses = coursesState
                composer as e0.q_2
                composer.R(675230246)
                // ActionCallback and ItemCallback capture only onSelect, so only a new onSelect
                // rebuilds them, while the view-all HomeCardAction also needs section and host.
                val changed = composer.f(onSelect)
                var onItemValue = composer.G()
                val empty = e0.l_2.a
                if (changed || onItemValue == empty) {
                    onItemValue = ActionCallback(onSelect, 2)
                    composer.b0(onItemValue)
                }
                composer.p(false)
                val onItem = onItemValue as () -> Unit
                composer.R(675235202)
                val allChanged = composer.h(section) or composer.h(host) or composer.f(onSelect)
                var onAllValue = composer.G()
                if (allChanged || onAllValue == empty) {
                    onAllValue = HomeCardAction(section, host, onSelect, 6)
                    composer.b0(onAllValue)
                }
                composer.p(false)
                val onAll = onAllValue as (Any?) -> Unit
                composer.R(675264385)
                val moreChanged = composer.f(onSelect)
                var onFeaturedMoreValue = composer.G()
                if (moreChanged || onFeaturedMoreValue == empty) {
                    onFeaturedMoreValue = ItemCallback(onSelect, 5)
                    composer.b0(onFeaturedMoreValue)
                }
                composer.p(false)
                val onFeaturedMore = onFeaturedMoreValue as (Any?) -> Unit
                Zc.H_2.b(modifier, courses, onItem, onAll, onFeaturedMore, composer, 0)
            }
        }
    }
}

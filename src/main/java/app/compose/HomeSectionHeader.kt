/*
 * Composes a home-page section header for one of two sections, picked by kind, from a padded
 * full-width modifier, a title string read by resource id, the given title props and three
 * callbacks. Both branches follow the same steps: return early when the skip check passes, then
 * three composer.R groups that build a new CourseCallback or HomeCardAction only when its inputs
 * changed or the slot still equals e0.l_2.a, and finally one call to Zc.H_2.e. Kind 0 uses
 * CourseCallback kind 0 with HomeCardAction kinds 2 and 3; any other kind uses 1, 4 and 5.
 */
package app.compose

import androidx.compose.animation.b_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import app.composables.HybridDisplayProps
import app.explore.ExploreViewModel
import app.navigation.HomeNavigator
import r0.n_2

class HomeSectionHeader(
    private val title: HybridDisplayProps,
    private val host: ExploreViewModel,
    private val onOpen: (Any?) -> Unit,
    private val section: HomeNavigator,
    private val kind: Int,
) : (J.k, e0.m_2, Int) -> Unit {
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
                val modifier = b_2.a(a_2.p(c_2.c(n_2.X, 1f), 0f, 16f, 0f, 0f, 13), null, 3)
                // Only this resource id, the group keys and the callback kinds differ from the
                // other branch.
                val string = g5.f_2.u0(composer, 2132017656)
                composer as e0.q_2
                // Each callback is remembered until one of its inputs changes.
                composer.R(675503533)
                // `or` does not short-circuit, so each check runs on every pass and in the same
                // order, even after an earlier one returns true.
                val changed = composer.h(host) or composer.f(onOpen)
                var onHeaderValue = composer.G()
                val empty = e0.l_2.a
                // A slot still equal to e0.l_2.a also leads to a new callback, which covers the
                // first pass when nothing has been stored.
                if (changed || onHeaderValue == empty) {
                    onHeaderValue = CourseCallback(host, onOpen, 0)
                    composer.b0(onHeaderValue)
                }
                // Each composer.R group is closed by composer.p(false) before the next opens, so
                // the three groups never nest.
                composer.p(false)
                val onHeaderAction = onHeaderValue as () -> Unit
                composer.R(675518660)
                // The card and more callbacks also depend on section, so a new navigator rebuilds
                // them while the header callback stays as it was.
                val cardChanged = composer.h(section) or composer.h(host) or composer.f(onOpen)
                var onCardValue = composer.G()
                if (cardChanged || onCardValue == empty) {
                    onCardValue = HomeCardAction(section, host, onOpen, 2)
                    composer.b0(onCardValue)
                }
                composer.p(false)
                val onCardAction = onCardValue as (Any?) -> Unit
                composer.R(675548580)
                val moreChanged = composer.h(section) or composer.h(host) or composer.f(onOpen)
                var onMoreValue = composer.G()
                if (moreChanged || onMoreValue == empty) {
                    onMoreValue = HomeCardAction(section, host, onOpen, 3)
                    composer.b0(onMoreValue)
                }
                composer.p(false)
                Zc.H_2.e(modifier, string, title, onHeaderAction, onCardAction, onMoreValue as (Any?) -> Unit, composer, 0)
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
                val modifier = b_2.a(a_2.p(c_2.c(n_2.X, 1f), 0f, 16f, 0f, 0f, 13), null, 3)
                val string = g5.f_2.u0(composer, 2132017660)
                composer as e0.q_2
                composer.R(675599591)
                val changed = composer.h(host) or composer.f(onOpen)
                var onHeaderValue = composer.G()
                val empty = e0.l_2.a
                if (changed || onHeaderValue == empty) {
                    onHeaderValue = CourseCallback(host, onOpen, 1)
                    composer.b0(onHeaderValue)
                }
                composer.p(false)
                val onHeaderAction = onHeaderValue as () -> Unit
                composer.R(675614530)
                val cardChanged = composer.h(section) or composer.h(host) or composer.f(onOpen)
                var onCardValue = composer.G()
                if (cardChanged || onCardValue == empty) {
                    onCardValue = HomeCardAction(section, host, onOpen, 4)
                    composer.b0(onCardValue)
                }
                composer.p(false)
                val onCardAction = onCardValue as (Any?) -> Unit
                composer.R(675644386)
                val moreChanged = composer.h(section) or composer.h(host) or composer.f(onOpen)
                var onMoreValue = composer.G()
                if (moreChanged || onMoreValue == empty) {
                    onMoreValue = HomeCardAction(section, host, onOpen, 5)
                    composer.b0(onMoreValue)
                }
                composer.p(false)
                Zc.H_2.e(modifier, string, title, onHeaderAction, onCardAction, onMoreValue as (Any?) -> Unit, composer, 0)
            }
        }
    }
}

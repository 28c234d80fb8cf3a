/*
 * Builds the search screen's lazy list in fixed order: an optional recent section, an optional
 * suggested section, then either a footer or an empty-state item. A section is added only when its
 * list is non-null and non-empty. It consists of a P_2.p header, a P_2.r block of items.size rows
 * drawn by SearchItemsContent, and a trailing AddSectionItem. The two sections differ only in
 * header content, renderer, SearchItemsContent kind (0 or 1) and the 10f or 12f passed for the
 * trailing item's modifier.
 */
package app.search.ui

import H.P_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.classroom.ClassroomComposables
import announcement.ScreenLambda

class SearchResultsContent(
    private val recentItems: ArrayList<Any?>?,
    private val suggestedItems: ArrayList<Any?>?,
    private val showFooter: Boolean,
    private val recentItemRenderer: Function1<Any?, Unit>,
    private val suggestedHeaderTitle: String?,
    private val suggestedItemRenderer: Function1<Any?, Unit>,
    private val footerAction: Function0<Unit>,
    private val footerLabel: String?,
    private val emptyMessage: String?,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val modifier = Modifier
        // A null or empty recentItems list skips the whole recent section, including its header
        // and trailing item.
        recentItems?.let { items ->
            if (items.isNotEmpty()) {
                P_2.p(
                    scope,
                    null,
                    TransitionSpecs.slowSpec,
                    3
                )
                // Row count is items.size, so three recent entries give three rows, each drawn by
                // SearchItemsContent with kind 0 and recentItemRenderer.
                P_2.r(
                    scope,
                    items.size,
                    null,
                    m0.a_2(
                        SearchItemsContent(
                            items,
                            recentItemRenderer,
                            0
                        ),
                        496845355,
                        true
                    ),
                    6
                )
                // Closes the recent section, with 10f passed as the modifier's second float
                // argument.
                AddSectionItem(
                    scope,
                    androidx.compose.foundation.layout.a_2.p(
                        modifier,
                        0.0f,
                        10f,
                        0.0f,
                        0.0f,
                        13
                    )
                )
            }
        }
        // Follows the same rules as the recent section, but the header is ClassroomComposables
        // built from suggestedHeaderTitle rather than a fixed spec.
        suggestedItems?.let { items ->
            if (items.isNotEmpty()) {
                P_2.p(
                    scope,
                    null,
                    m0.a_2(
                        ClassroomComposables(suggestedHeaderTitle, 8),
                        -64091011,
                        true
                    ),
                    3
                )
                P_2.r(
                    scope,
                    items.size,
                    null,
                    m0.a_2(
                        SearchItemsContent(
                            items,
                            suggestedItemRenderer,
                            1
                        ),
                        253271764,
                        true
                    ),
                    6
                )
                // Closes the suggested section, with 12f in place of the recent section's 10f.
                AddSectionItem(
                    scope,
                    androidx.compose.foundation.layout.a_2.p(
                        modifier,
                        0.0f,
                        12f,
                        0.0f,
                        0.0f,
                        13
                    )
                )
            }
        }
        // The two checks are complementary, so each call adds exactly one of the footer and the
        // empty-state item.
        if (showFooter) {
            // The footer item receives footerAction and footerLabel.
            P_2.p(
                scope,
                null,
                m0.a_2(
                    ScreenLambda(footerAction, 8, footerLabel),
                    2046600348,
                    true
                ),
                3
            )
        }
        if (!showFooter) {
            // The empty-state item receives emptyMessage together with recentItemRenderer, not the
            // suggested renderer.
            P_2.p(
                scope,
                null,
                m0.a_2(
                    ScreenLambda(emptyMessage, 9, recentItemRenderer),
                    -137675589,
                    true
                ),
                3
            )
        }
    }
}

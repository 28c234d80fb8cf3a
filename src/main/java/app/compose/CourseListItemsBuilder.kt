/*
 * Emits one full-width grid item whose content is chosen by kind. Kind 0 draws a
 * CourseListSection, kind 1 calls android.support.v4.media.a_2.q with the same arguments, and any
 * other value draws a CourseListBlock. Each branch receives the same course list and builds its
 * click handlers from the view model and context, tagging ExploreSectionAction and
 * ExploreItemAction with 0, 1 or 2 to match the branch. All three branches animate their size
 * changes.
 */
package app.compose

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.blocks.CourseListBlock
import app.composables.LargeCourseCardProps
import app.explore.ExploreViewModel
import app.sections.CourseListSection

class CourseListItemsBuilder(
    private val items: List<LargeCourseCardProps>,
    private val viewModel: ExploreViewModel,
    private val context: Context,
    private val kind: Int,
) : @Composable LazyGridItemScope.() -> Unit {
    @Composable
    override fun invoke(content: LazyGridItemScope) {
        // Kind is fixed at construction, so switching layouts needs a new builder. Every value
        // other than the two constants, such as 2 or -1, falls through to the list block.
        when (kind) {
            LAZY_HEADER -> {
                // The handlers are remembered on viewModel and context only; items is not a key
                // because the handlers do not capture it.
                CourseListSection(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .background(colorResource(2131099692), RectangleShape)
                        .animateContentSize(),
                    remember(viewModel, context) { ExploreSectionAction(viewModel, context, 0) },
                    remember(viewModel, context) { ExploreItemAction(viewModel, context, 0) },
                    items,
                )
            }

            LAZY_BUSINESS_CARD -> {
                android.support.v4.media.a_2.q(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .background(colorResource(2131099692), RectangleShape)
                        .animateContentSize(),
                    remember(viewModel, context) { ExploreSectionAction(viewModel, context, 1) },
                    remember(viewModel, context) { ExploreItemAction(viewModel, context, 1) },
                    items,
                )
            }

            else -> {
                // Unlike the two sections, the block sits 40 dp below the item before it, has no
                // background and takes only an item action.
                CourseListBlock(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 40.dp)
                        .animateContentSize(),
                    items,
                    remember(viewModel, context) { ExploreItemAction(viewModel, context, 2) },
                )
            }
        }
    }

    /**
     * These are the values compared against kind; the else branch has no constant of its own.
     */
    private companion object {
        const val LAZY_HEADER = 0
        const val LAZY_BUSINESS_CARD = 1
    }
}

/*
 * Renders one cell of a lazy grid backed by paged course props. It looks up the item at the index,
 * picks horizontal padding from the index parity, and draws a LargeCourseCard between two spacers
 * on a colored column. Card height is tied to a float state shared with the caller. The card
 * reports size changes through a CourseCardCallback built from the density and that state, and it
 * reads its minimum height from the same state, so a value stored there raises the minimum height
 * of every card that reads it. Clicks go through a remembered CourseClickAction that carries the
 * coroutine scope, view model and callback.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.actions.CourseClickAction
import app.cards.LargeCourseCard
import app.composables.CourseCardCallback
import app.composables.CourseCardStyle
import app.composables.LargeCourseCardProps
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import kotlinx.coroutines.CoroutineScope

class CourseListItemRenderer(
    private val pagingItems: LazyPagingItems<LargeCourseCardProps>,
    private val alternateRows: Boolean,
    private val listState: Density,
    private val offsetState: MutableFloatState,
    private val navigator: CoroutineScope,
    private val repository: ExploreViewModel,
    private val onClick: (WeldeLioActionV3) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        // A null entry emits nothing, so this cell stays empty while the item at the index is
        // null.
        val course = pagingItems[index] ?: return

        // Cards in the left and right column get mirrored horizontal padding.
        val padding = if (alternateRows && index % 2 == 0) {
            PaddingValues(start = 16.dp, end = 8.dp)
        } else if (alternateRows && index % 2 == 1) {
            PaddingValues(start = 8.dp, end = 16.dp)
        } else {
            PaddingValues()
        }

        Column(
            Modifier
                .fillMaxWidth()
                .background(colorResource(2131099692), RectangleShape),
        ) {
            Spacer(Modifier.fillMaxWidth().height(8.dp))
            // The size callback is remembered by density and state, so it is not rebuilt on each
            // recomposition. The minimum height turns the stored float straight into dp.
            LargeCourseCard(
                Modifier
                    .padding(padding)
                    .onSizeChanged(remember(listState, offsetState) { CourseCardCallback(listState, 18, offsetState) })
                    .heightIn(min = offsetState.floatValue.dp),
                alternateRows,
                course,
                remember(navigator, repository, course, onClick) {
                    // Rebuilt whenever the scope, view model, course or callback changes, so a
                    // reused cell never keeps the click action of an earlier course.
                    CourseClickAction(navigator, repository, course, onClick, 2)
                },
                CourseCardStyle.Normal,
            )
            Spacer(Modifier.fillMaxWidth().height(24.dp))
        }
    }
}

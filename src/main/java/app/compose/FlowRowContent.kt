/*
 * Lays out courses as a fixed-width grid under a section header whose action calls the caller's
 * see-all callback. The outer function reads the available width from the constraints scope,
 * divides it into per-column item widths, and passes that width to the private row content. The
 * row content then renders each course with a divider underneath, except for those at the end.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.CourseGridItem
import app.compose.util.SectionHeader
import app.course.Course

/**
 * Running in a constraints scope provides maxWidth, which the column width is derived from. For
 * example, 360dp across 3 columns gives 119dp per item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BoxWithConstraintsScope.CourseGridContent(
    columns: Int,
    onSeeAllClick: () -> Unit,
    modifier: Modifier,
    items: List<Course>,
    itemContent: (Course) -> Unit,
    popularCourses: List<Course>,
) {
    // Equal share of the available width per column, 1dp less so a full row still fits
    val spacing = maxWidth / columns - 1.dp
    // The column stacks the header above the flowing grid.
    Column {
        SectionHeader(
            modifier = Modifier.padding(vertical = 8.dp),
            title = stringResource(2132017687),
            actionText = stringResource(2132017659),
            onActionClick = onSeeAllClick,
        )
        // Capping each row at the column count, together with the per-item width, keeps exactly
        // that many items on every full row.
        FlowRow(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = columns,
        ) {
            FlowRowContent(items, spacing, itemContent, popularCourses, columns)
        }
    }
}

/**
 * Inline and private, so the loop and dividers are expanded directly into the FlowRow content
 * lambda of the caller.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private inline fun FlowRowScope.FlowRowContent(
    items: List<Course>,
    spacing: Dp,
    noinline itemContent: (Course) -> Unit,
    popularCourses: List<Course>,
    size: Int,
) {
    for (index in items.indices) {
        val item = items[index]
        Column {
            // Every item gets the same fixed width, so items line up in columns across rows.
            CourseGridItem(Modifier.width(spacing), item, itemContent)
            // Items in the last row get no divider below them
            if (index < popularCourses.size - size) {
                // The horizontal padding comes before the background, so the 2dp colored bar is
                // inset 16dp on each side of the item width.
                Spacer(
                    Modifier
                        .width(spacing)
                        .padding(horizontal = 16.dp)
                        .background(colorResource(2131099688))
                        .height(2.dp)
                )
            }
        }
    }
}

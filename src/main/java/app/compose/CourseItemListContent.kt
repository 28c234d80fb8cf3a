/*
 * Adds one lazy list item per course to the enclosing list and hands each course to a row
 * composable along with the caller's click callback, unchanged.
 */
package app.compose

import android.support.v4.media.m
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.compose.util.LatestIncubatingCourse

internal fun LazyListScope.CourseItemListContent(
    courses: List<LatestIncubatingCourseProps>,
    onCourseClick: (LatestIncubatingCourseProps) -> Unit,
) {
    // No key is passed, so items are tracked by position and a reordered list recomposes rows by
    // index.
    items(courses) { course ->
        LatestIncubatingCourse(Modifier, course, onCourseClick)
    }
}

internal fun LazyListScope.CourseCardListContent(
    courses: List<CourseCardProps>,
    onCourseClick: (CourseCardProps) -> Unit,
) {
    items(courses) { course ->
        m(null, onCourseClick, course)
    }
}

/*
 * Finds where a featured course sits in the current interesting-courses list and reports that
 * index with ScreenLambda2(index, 2). Whether or not it is found, callback receives a
 * WeldeLioActionV3 built from the course.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.composables.ScreenLambda2
import app.course.buildWeldeLioAction
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel
import app.belvalia.InterestingCoursesState

suspend fun fetchItemPositionCoroutine(
    listState: MutableState<*>,
    item: FeaturedCourse,
    repository: ExploreViewModel,
    callback: (WeldeLioActionV3) -> Unit,
) {
    val courses = (listState.value as InterestingCoursesState<*>).courses as List<Any?>?
    val index = (courses ?: emptyList()).indexOf(item)
    // The position is only reported when the item is still in the list.
    if (index != -1) {
        val courseId = item.courseId
        repository.loadCourseEvent(courseId, ScreenLambda2(index, 2))
    }
    callback(buildWeldeLioAction(item.courseId, item.courseTitle, item.previewUrl))
}

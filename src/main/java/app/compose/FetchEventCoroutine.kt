/*
 * Reports a course event for a small card tagged with CallbackDispatcher(8), then builds a
 * WeldeLioActionV3 from the card's id, title and cover image text and passes it to callback; if
 * loadCourseEvent throws, callback never runs.
 */
package app.compose

import app.composables.CallbackDispatcher
import app.composables.SmallCourseCardProps
import app.course.buildWeldeLioAction
import app.explore.WeldeLioActionV3
import app.explore.ExploreViewModel

suspend fun fetchEventCoroutine(
    repository: ExploreViewModel,
    request: SmallCourseCardProps,
    callback: (WeldeLioActionV3) -> Unit,
) {
    val courseId = request.courseId
    repository.loadCourseEvent(courseId, CallbackDispatcher(8))
    val intro = buildWeldeLioAction(
        courseId = courseId,
        title = request.title,
        coverUrl = request.coverImage.toString(),
    )
    callback(intro)
}

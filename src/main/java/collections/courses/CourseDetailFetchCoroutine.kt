/*
 * Runs a course lookup through the view model's repository and hands the resulting state to the
 * handler.
 */
package collections.courses

import app.common.CommonUtils
import app.repository.DataFetchSuspendLambda

suspend fun CollectionsViewModel.courseDetailFetchCoroutine(
    handler: BookmarkResultHandler,
    courseId: String
) {
    val result = CommonUtils.fetchForResult(DataFetchSuspendLambda(courseRepository, courseId, null))
    handler.invoke(result)
}

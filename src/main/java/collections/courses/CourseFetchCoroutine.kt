/*
 * Looks up the course id through FetchByKeyLambda and passes the resulting state to the handler.
 */
package collections.courses

import app.common.CommonUtils
import app.repository.FetchByKeyLambda

suspend fun CollectionsViewModel.courseFetchCoroutine(
    handler: BookmarkResultHandler,
    courseId: String
) {
    val result = CommonUtils.fetchForResult(FetchByKeyLambda(courseRepository, courseId, null))
    handler.invoke(result)
}

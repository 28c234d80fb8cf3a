/*
 * Runs a DataFetchSuspendLambda on the holder's learningRepository for cacheKey through
 * CommonUtils.fetchForResult, then passes whatever comes back to the callback.
 */
package app.course

import app.common.CommonUtils
import app.repository.DataFetchSuspendLambda

class CourseCacheWriteSuspend(
    private val callback: CourseResultHandler,
    private val cacheHolder: ContentHolder,
    private val cacheKey: String
) {
    suspend operator fun invoke() {
        val result = CommonUtils.fetchForResult(
            DataFetchSuspendLambda(cacheHolder.learningRepository, cacheKey)
        )
        callback(result)
    }
}

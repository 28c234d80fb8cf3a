/*
 * Runs a FetchByKeyLambda on the holder's learningRepository for cacheKey through
 * CommonUtils.fetchForResult, then hands the result to the callback.
 */
package app.course

import app.common.CommonUtils
import app.repository.FetchByKeyLambda

class CourseCacheReadSuspend(
    private val callback: CourseResultHandler,
    private val cacheHolder: ContentHolder,
    private val cacheKey: String
) {
    suspend operator fun invoke() {
        val result = CommonUtils.fetchForResult(
            FetchByKeyLambda(cacheHolder.learningRepository, cacheKey)
        )
        callback(result)
    }
}

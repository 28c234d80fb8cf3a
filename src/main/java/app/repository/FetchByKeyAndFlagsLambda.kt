/*
 * Fetches a page from courseApi with the stored parameters. It hands the raw continuation to
 * fetchPage, whose return value is the result unless it signals suspension.
 */
package app.repository

import app.api.ApiRequests
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FetchByKeyAndFlagsLambda(
    private val dataSource: CourseRepository,
    private val word: String,
    private val active: Boolean,
    private val recommend: Int,
    private val refresh: Int,
) {
    suspend operator fun invoke(): Any? = suspendCoroutineUninterceptedOrReturn {
        ApiRequests.fetchPage(dataSource.courseApi, word, active, recommend, refresh, it) }
}

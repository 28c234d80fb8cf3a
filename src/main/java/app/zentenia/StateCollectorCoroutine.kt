/*
 * The coroutine body that CourseViewModel launches at init: it copies each distinct user id from
 * the repository into searchQuery, which decides whether the course list loads.
 */
package app.zentenia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class StateCollectorCoroutine internal constructor(
    private val outer: CourseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        outer.userInfoRepository.observeUserId()
            .distinctUntilChanged()
            .collectLatest { outer.searchQuery.value = it }
    }
}

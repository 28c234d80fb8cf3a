/*
 * Returns homeApi's continue-courses list when a session token exists; otherwise returns an empty
 * list without calling the API.
 */
package app.repository

class FetchInterestListLambda(
    private val dataSource: SyncRepository,
) {
    suspend operator fun invoke(): List<InterestEntity> {
        val items = when {
            dataSource.sessionManager.hasToken() -> {
                dataSource.homeApi.getContinueCourses().dataList
            }

            else -> emptyList()
        }
        return items
    }
}

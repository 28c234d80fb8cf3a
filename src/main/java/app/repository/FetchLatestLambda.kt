/*
 * Suspending callable that fetches recommended groups from recommendedApi.
 */
package app.repository

class FetchLatestLambda(
    private val dataSource: SyncRepository,
) {
    suspend operator fun invoke() =
        dataSource.recommendedApi.getGroups()
}

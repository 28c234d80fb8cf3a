/*
 * Calls connect on the repository and rethrows any failure wrapped in a new Exception.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope

internal suspend fun awaitBillingConnection(
    repository: BillingManager,
    scope: CoroutineScope
) {
    kotlin.runCatching {
        repository.connect()
    }.onFailure {
        throw Exception(it)
    }
}

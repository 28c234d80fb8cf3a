/*
 * After the repository's retry delay, restarts the client connection with the repository as its
 * listener and rethrows any failure wrapped in a new Exception.
 */
package app.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun delayedRetryCoroutine(
    repository: BillingManager,
    scope: CoroutineScope
) {
    kotlin.runCatching {
        delay(repository.retryDelayMillis)
        repository.client.startConnection(repository)
    }.onFailure {
        throw Exception(it)
    }
}

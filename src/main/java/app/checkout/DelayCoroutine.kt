/*
 * Suspends the caller for a fixed 480 milliseconds, used as a minimum wait.
 */
package app.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.delayCoroutine() {
    delay(480)
}

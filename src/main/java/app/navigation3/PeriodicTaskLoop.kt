/*
 * Launches a loop that waits interval milliseconds and then runs block, so the first run comes
 * after one delay; it repeats until the scope or the returned Job is cancelled, and an exception
 * from block ends it.
 */
package app.navigation3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CoroutineScope.periodicTaskLoop(
    interval: Long,
    block: suspend () -> Unit
): Job = launch {
    // A non-positive interval runs the task only once.
    if (interval <= 0) {
        block()
        return@launch
    }
    while (isActive) {
        delay(interval)
        block()
    }
}

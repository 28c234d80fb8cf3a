/*
 * Wraps a suspending job so that a throw ends up in the log and the caller keeps going.
 */
package callbacks

import timber.log.Timber

/** Runs a resume job; a failure is logged, not thrown, so one failing refresh leaves the others. */
class ResumeCallback(private val kind: Int) {
    suspend fun run(block: suspend () -> Unit) {
        runCatching { block() }.onFailure { Timber.e(it) }
    }
}

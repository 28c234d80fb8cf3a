/*
 * Sends log lines and exceptions to Crashlytics when an instance can be had, and to Timber only
 * when it can't, because the Crashlytics calls return Unit and the elvis never fires on them.
 */
package app.tracking

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * The log of the sign-in flows for crash reports: each line and exception goes to Timber and to
 * Crashlytics, which also gets the user id that the session manager sets (null when its component
 * can't be had).
 */
class LogTrackingHelper {
    /**
     * getInstance is tried once, on first use; if it throws, lazy keeps the null for every later
     * call.
     */
    val crashlytics: Lazy<FirebaseCrashlytics?> = lazy { runCatching { FirebaseCrashlytics.getInstance() }.getOrNull() }

    fun log(message: String) = crashlytics.value?.log(message) ?: Timber.i(message)

    fun logError(throwable: Throwable) = recordException(throwable)

    fun recordException(throwable: Throwable) = crashlytics.value?.recordException(throwable) ?: Timber.e(throwable)
}

package app.tracking

import timber.log.Timber

/**
 * The log of the sign-in flows for crash reports: each line and exception goes to Timber. The
 * Crashlytics SDK isn't served here, so [CrashReports] stands in for it and keeps the user id
 * that the session manager sets.
 */
class LogTrackingHelper {
    class CrashReports {
        var userId = ""
            private set

        fun setUserId(id: String) {
            userId = id
        }
    }

    val crashlytics: Lazy<CrashReports?> = lazy { CrashReports() }

    fun log(message: String) = Timber.i(message)

    fun logError(throwable: Throwable) = recordException(throwable)

    fun recordException(throwable: Throwable) = Timber.e(throwable)
}

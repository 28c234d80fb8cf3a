/*
 * Routes the app's log calls to Timber under several aliases, so callers using any of the names
 * reach the same priorities.
 */
package app.logging

import timber.log.Timber

/** The app's logger, over Timber. */
object Logger2 {
    /** The same logger, for callers that reach it through a holder. */
    @JvmStatic val logger: Logger2 get() = this
    @JvmStatic val instance: Logger2 get() = this

    /**
     * JvmOverloads also gives Java an error(Throwable) without the message.
     */
    @JvmStatic @JvmOverloads
    fun error(t: Throwable?, message: String? = null) = Timber.e(t, message)

    @JvmStatic fun error(message: String) = Timber.e(message)

    @JvmStatic fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic fun e(message: String) = Timber.e(message)

    @JvmStatic fun d(message: String) = Timber.d(message)

    @JvmStatic fun debug(message: String) = Timber.d(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)

    /**
     * Any value is logged through toString, so null logs the text null.
     */
    @JvmStatic fun log(message: Any?) = Timber.i(message.toString())

    /** Reports a caught failure that the app goes on from. */
    @JvmStatic fun report(t: Throwable?) = Timber.w(t)

    /** Notes an event that reached an observer after it was already handled. */
    @JvmStatic fun logStale() = Timber.d("event already handled")
}

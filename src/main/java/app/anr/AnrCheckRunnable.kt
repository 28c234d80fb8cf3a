/*
 * Runs AnrReporter's main-thread ANR check with the ActivityManager from the application context,
 * skipping it while a crash is in progress.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import core.AppContextHolder
import shield.ExceptionReporter

internal object AnrCheckRunnable : Runnable {

    override fun run() {
        if (ExceptionReporter.isCrashing(this)) return
        try {
            val manager = AppContextHolder.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrReporter.reportMainThreadAnr(manager)
        } catch (e: Exception) {
            // Ошибки при проверке состояния процессов игнорируются
        } catch (e: Throwable) {
            // Only Errors and other non-Exception throwables reach here, because Exceptions are
            // dropped by the branch above.
            ExceptionReporter.handleThrowable(e, this)
        }
    }

}

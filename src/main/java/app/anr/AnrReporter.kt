/*
 * Looks through the processes the system reports in error state for a not-responding entry with
 * this app's uid. For each match it saves the main thread's current stack as an error report
 * titled by the entry's short message. Frames become strings in a JSON array. The report is
 * skipped if that text equals the last saved one or if ProductTypeMapper rejects the thread.
 * AnrCheckRunnable, exposed as checker next to a single-thread scheduler, calls back into
 * reportMainThreadAnr.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import mapper.ProductTypeMapper
import org.json.JSONArray
import report.ErrorReport
import shield.ExceptionReporter
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Matched against each process entry's uid, so only this app's entries count.
 */
private val myUid = android.os.Process.myUid()

internal var lastStackTrace = ""

object AnrReporter {

    fun reportMainThreadAnr(manager: ActivityManager) {
        if (ExceptionReporter.isCrashing(AnrReporter::class.java)) return
        try {
            manager.processesInErrorState?.forEach {
                // 2 — процесс не отвечает (ANR)
                if (it.condition == 2 && it.uid == myUid) {
                    val mainLooper = Looper.getMainLooper()
                    val thread = mainLooper.thread
                    val stackTrace = thread.stackTrace
                    val jsonArray = JSONArray()
                    stackTrace.forEach {
                        jsonArray.put(it.toString())
                    }
                    val traceString = jsonArray.toString()
                    // Один и тот же стек вызовов отправляется только один раз
                    if (traceString != lastStackTrace && ProductTypeMapper.isReportableThread(thread)) {
                        // This is set before saving, so a repeat of this trace is skipped even if
                        // the save throws.
                        lastStackTrace = traceString
                        ErrorReport.build(
                            it.shortMsg,
                            traceString
                        ).save()
                    }
                }
            }
        } catch (e: Throwable) {
            ExceptionReporter.handleThrowable(e, AnrReporter::class.java)
        }
    }

    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val checker = AnrCheckRunnable

}

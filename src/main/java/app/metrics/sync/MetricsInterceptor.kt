/*
 * Uses outgoing HTTP calls as a trigger to schedule a resend of stored learning metrics. After a
 * response, it checks three things: the response succeeded, the shared flag allows a sync, and
 * more than a minute has passed since the last attempt. If all hold, an IO coroutine reads the
 * metrics table and, when rows exist, enqueues a one-off LearningMetricsWorker with a resend flag.
 * The response is returned unchanged.
 */
package app.metrics.sync

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.data.BelvaliaDatabase
import com.belvalia.belvalia.util.LearningMetricsWorker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Interceptor

// TODO TBD whether to sync in intercepting all APIs or only certain APIs
class MetricsInterceptor(
    private val context: BelvaliaApp,
    private val database: BelvaliaDatabase,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain) =
        chain.proceed(chain.request()).apply {
            val now = System.currentTimeMillis()
            // Example: last sync at 10,000 ms and now 70,001 ms gives 60,001, so a sync is due. At
            // exactly 70,000 ms it is not due. The starting value of 0 lets the first check pass.
            val shouldSyncBySeconds = now - lastSyncMillis > 60000L
            if (isSuccessful && shouldSync && shouldSyncBySeconds) {
                // Both values are set before the launch, and this class never sets shouldSync back
                // to true.
                shouldSync = false
                lastSyncMillis = now
                // The coroutine is not tied to the request, so the response does not wait for the
                // database read.
                CoroutineScope(Dispatchers.IO).launch {
                    val metricsList =
                        database.learningMetricsDao()
                            .fetchMetricsList()
                    if (metricsList.isNotEmpty()) {
                        val data =
                            workDataOf(
                                "METRICS_WORKER_DATA" to "",
                                "METRICS_NEED_RESEND" to true
                            )
                        val request =
                            OneTimeWorkRequestBuilder<LearningMetricsWorker>()
                                .setInputData(data)
                                .build()
                        WorkManager
                            .getInstance(context)
                            .enqueue(request)
                    }
                }
            }
        }

    /**
     * These values are shared by every interceptor instance in the process.
     */
    companion object {
        var shouldSync: Boolean = true
        var lastSyncMillis: Long = 0L
    }
}

/*
 * Uploads learning metrics from a worker: a resend run loads the stored metrics from the course
 * repository, and any other run parses the string in the worker's input data. An empty list ends
 * the work, and a failed post stores the list and sets MetricsInterceptor.shouldSync.
 */
package app.navigation3

import androidx.work.ListenableWorker
import app.logging.Logger2
import app.metrics.sync.MetricsInterceptor
import com.belvalia.belvalia.data.apirequest.LearningMetricsBody
import com.belvalia.belvalia.util.LearningMetricsWorker

internal suspend fun LearningMetricsWorker.runLearningMetricsUpload(): ListenableWorker.Result {
    // A missing or non-Boolean flag counts as false, so the input string is parsed.
    val learningMetricsDataNeedResend =
        inputData.keyValueMap["METRICS_NEED_RESEND"] as? Boolean ?: false
    val data = if (!learningMetricsDataNeedResend) {
        inputData.getString("METRICS_WORKER_DATA").orEmpty()
    } else null

    val learningMetrics = if (learningMetricsDataNeedResend) {
        courseRepository.getLearningMetrics(true)
    } else LearningMetricsBody.run { data.orEmpty().toLearningMetricsBodies() }

    if (learningMetrics.isEmpty()) {
        return ListenableWorker.Result.success()
    }

    try {
        courseRepository.courseApi.postLearningMetrics(learningMetrics)
    } catch (e: Throwable) {
        Logger2.error(e)
        // 上傳失敗，把資料存起來
        courseRepository.saveLearningMetrics(learningMetrics)
        MetricsInterceptor.shouldSync = true
    }

    // Both return paths report success, so WorkManager does not retry a failed post.
    return ListenableWorker.Result.success()
}

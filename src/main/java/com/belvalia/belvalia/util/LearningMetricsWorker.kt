package com.belvalia.belvalia.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.navigation3.runLearningMetricsUpload
import app.repository.LearningRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads learning metrics (POST /api/users/me/learning/metrics): the bodies given as input, or,
 * with METRICS_NEED_RESEND, those stored after a failed upload. Takes a repository in its
 * constructor, so WorkManager's default worker factory cannot create it: BelvaliaApp's factory
 * supplies it.
 */
class LearningMetricsWorker(
    context: Context,
    params: WorkerParameters,
    val courseRepository: LearningRepository
) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            runLearningMetricsUpload()
        }
    }

}

package com.belvalia.belvalia.util

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.repository.CourseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes a repository in its constructor, so WorkManager's default worker factory cannot create it.
 * A factory that supplies the repository is required.
 */
class LearningMetricsWorker(
    context: Context,
    params: WorkerParameters,
    private val courseRepository: CourseRepository
) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            Result.success()
        }
    }

}

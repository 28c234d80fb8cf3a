/*
 * A WorkManager worker whose doWork only logs a debug line and reports success, so scheduling it
 * has no other effect.
 */
package com.belvalia.belvalia.util.notification

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import timber.log.Timber

class FcmWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        Timber.d("Performing long running task in scheduled job")
        // Indicate whether the task finished successfully with the Result
        return Result.success()
    }
}

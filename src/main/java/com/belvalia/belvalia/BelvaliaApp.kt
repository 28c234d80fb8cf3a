/*
 * Builds the app's dependency component through Hilt's ApplicationComponentManager on first
 * request and gives WorkManager a worker factory that creates LearningMetricsWorker from that
 * component.
 */
package com.belvalia.belvalia

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.repository.LearningRepository
import com.belvalia.belvalia.util.LearningMetricsWorker
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's Application, named in the manifest. The dependency graph (app/di) reaches the
 * application context through it; callers use it as a Context and for getSharedPreferences.
 * It holds the app's singleton component (AppComponent), which Hilt's activity and fragment
 * managers reach through generatedComponent().
 */
open class BelvaliaApp : Application(), GeneratedComponentManager<Any>, Configuration.Provider {
    /**
     * The lambda runs once, on the first generatedComponent call, and gives the context module
     * this Application as its context.
     */
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * WorkManager's configuration: LearningMetricsWorker gets the learning repository. The app runs
     * in one process, named after its package: WorkManager runs work only in its default process,
     * which it otherwise takes from ApplicationInfo.processName (left unset under Robolectric once
     * the manifest has application meta-data, such as the Facebook SDK's).
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // Only LearningMetricsWorker is built here; any other class name returns null, which
            // lets WorkManager fall back to creating the worker itself.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
                if (workerClassName == LearningMetricsWorker::class.java.name) {
                    // courseRepository is fetched from the component each time a worker is made
                    // and cast to the LearningRepository that the worker's constructor takes.
                    LearningMetricsWorker(appContext, workerParameters,
                        (generatedComponent() as AppComponent).courseRepository.get() as LearningRepository)
                } else null
        }).setDefaultProcessName(packageName).build()
}

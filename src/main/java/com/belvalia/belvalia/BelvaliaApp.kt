package com.belvalia.belvalia

import android.app.Application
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
open class BelvaliaApp : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager {
        AppComponent(ApplicationContextModule(this))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}

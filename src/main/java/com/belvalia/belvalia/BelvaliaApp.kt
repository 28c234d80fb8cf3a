package com.belvalia.belvalia

import android.app.Application

/**
 * The app's Application, named in the manifest. The dependency graph (app/di) reaches the
 * application context through it; callers use it as a Context and for getSharedPreferences.
 */
open class BelvaliaApp : Application()

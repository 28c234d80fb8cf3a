package com.belvalia.belvalia.util.video.download

import cache.CacheStore
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl
import entrypoints.CacheDownloadServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager
import offline.CacheManager
import androidx.media3.exoplayer.offline.DownloadService

class CacheDownloadService : DownloadService(), GeneratedComponentManager<Any> {
  /**
   * Volatile makes a manager written inside the lock visible to threads that test it outside the
   * lock.
   */
  @Volatile
  @JvmField
  var componentManager: ServiceComponentManager? = null
  @JvmField
  val lock = Any()
  @JvmField
  var injected = false
  lateinit var cacheManager: CacheManager
  lateinit var cacheStore: CacheStore

  // Creates the component manager once, guarded by double-checked locking.
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(lock) {
        if (componentManager == null) {
          componentManager = ServiceComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  override fun onCreate() {
    // The injected flag limits injection to the first onCreate. Injection runs before
    // super.onCreate, so cacheManager and cacheStore are set before the base service's onCreate
    // runs.
    if (!injected) {
      injected = true
      // Pulls the dependencies straight from the singleton component.
      val singletonComponent = ((generatedComponent() as CacheDownloadServiceInjector) as ServiceComponentImpl).singletonComponent
      cacheManager = singletonComponent.cacheManagerProvider.get()
      cacheStore = singletonComponent.cacheStoreProvider.get()
    }
    super.onCreate()
  }

  companion object {
    @JvmField
    val DEFAULT_FLAG: Int = 0
  }
}

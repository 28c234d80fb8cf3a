/*
 * Runs Media3 offline downloads in a foreground service, injecting its dependencies by hand
 * through a lazily created service component manager instead of field injection. The order in
 * onCreate matters: cacheManager and cacheStore are filled before super.onCreate, because the
 * DownloadService base asks getDownloadManager during its own creation, and that reads
 * cacheManager. The injected flag keeps the component lookup to one pass per service instance. The
 * foreground notification shows the current downloads' progress on the CHANNEL_ID channel.
 */
package com.belvalia.belvalia.util.video.download

import android.app.Notification
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.R
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.scheduler.Scheduler
import app.download.StartCacheServiceCoroutine
import cache.CacheStore
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ServiceComponent
import app.serviceinjection.ServiceInjector
import dagger.hilt.android.internal.managers.ServiceComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import offline.CacheManager
import androidx.media3.exoplayer.offline.DownloadService

/**
 * Runs the offline video downloads of CacheManager's DownloadManager as a foreground service
 * (type dataSync) with a progress notification; no scheduler restarts it.
 */
class CacheDownloadService : DownloadService(
    FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
    R.string.exo_download_notification_channel_name, DEFAULT_FLAG
), GeneratedComponentManager<Any> {
  /**
   * Volatile so a thread that skips the lock in generatedComponent still sees a manager fully set
   * by another thread.
   */
  @Volatile
  @JvmField
  var componentManager: ServiceComponentManager? = null
  /**
   * Monitor used only to serialise the first creation of componentManager.
   */
  @JvmField
  val lock = Any()
  /**
   * Set on the first onCreate so the component lookup runs at most once for this instance.
   */
  @JvmField
  var injected = false
  /**
   * Filled in onCreate; reading it before then throws UninitializedPropertyAccessException.
   */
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
    // Non-null here, because it was either already set or assigned inside the lock above.
    return componentManager!!.generatedComponent()
  }

  override fun onCreate() {
    if (!injected) {
      injected = true
      // Pulls the dependencies straight from the singleton component.
      val singletonComponent = ((generatedComponent() as ServiceInjector) as ServiceComponent).component
      cacheManager = singletonComponent.cacheManager.get() as CacheManager
      cacheStore = singletonComponent.videoPlayerCache.get() as CacheStore
    }
    // Must follow injection, since the base onCreate calls getDownloadManager, which reads
    // cacheManager.
    super.onCreate()
  }

  override fun getDownloadManager(): DownloadManager = cacheManager.downloadManager

  override fun getScheduler(): Scheduler? = null

  /**
   * Passes no content intent or message, so the helper shows only progress and any pause caused by
   * notMetRequirements.
   */
  override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
    DownloadNotificationHelper(this, CHANNEL_ID).buildProgressNotification(
      this, android.R.drawable.stat_sys_download, null, null, downloads, notMetRequirements
    )

  companion object {
    // Passed as the channel description resource id; 0 sets no description.
    @JvmField
    val DEFAULT_FLAG: Int = 0
    // Must stay nonzero, since DownloadService treats id 0 as running without a foreground
    // notification.
    const val FOREGROUND_NOTIFICATION_ID = 1
    // Shared by the constructor and the notification helper, so the notification goes to the
    // channel the service creates.
    const val CHANNEL_ID = "download_channel"

    /** Starts the service with the INIT action, so that it resumes the downloads left unfinished. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resumeDownloads(activity: AppCompatActivity) = coroutineScope {
      (StartCacheServiceCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this)
    }
  }
}

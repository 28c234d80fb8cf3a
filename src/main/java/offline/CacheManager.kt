/*
 * Builds a media3 DownloadManager from the app's cache store.
 */
package offline

import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.offline.DownloadManager
import cache.CacheStore
import java.util.concurrent.Executors

/**
 * The app's download manager (AppComponent.cacheManager), which CacheDownloadService runs: it
 * downloads over HTTP into the app's cache and keeps its download index in the cache's database.
 */
class CacheManager(context: Context, cacheStore: CacheStore) {
    /**
     * The download index lives in cacheStore's database provider and the media bytes in its cache.
     * Downloads use an HTTP data source with default settings, run on a fixed pool of six threads.
     */
    val downloadManager: DownloadManager = DownloadManager(
        context, cacheStore.databaseProvider, cacheStore.cache, DefaultHttpDataSource.Factory(),
        Executors.newFixedThreadPool(6)
    )
}

/*
 * Builds the video cache and the database that indexes it, one pair for each CacheStore.
 */
package cache

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/**
 * The app's video cache (AppComponent.videoPlayerCache): the downloaded videos, kept in files/video_cache
 * and never evicted, indexed in the standalone database that the download manager shares.
 */
class CacheStore(context: Context) {
    val databaseProvider: DatabaseProvider = StandaloneDatabaseProvider(context)

    /**
     * SimpleCache allows one instance per folder in a process, so a second CacheStore on the same
     * filesDir throws; NoOpCacheEvictor lets the folder grow without limit.
     */
    val cache: Cache = SimpleCache(File(context.filesDir, "video_cache"), NoOpCacheEvictor(), databaseProvider)
}

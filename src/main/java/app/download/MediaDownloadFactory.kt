/*
 * Builds the player's media sources over a data source that reads the shared video cache and
 * fetches misses over HTTP.
 */
package app.download

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import cache.CacheStore

/**
 * Reads the media through the video cache, so a downloaded lecture plays offline and one being
 * played fills the same cache; the player is built over [mediaSourceFactory].
 */
class MediaDownloadFactory(cacheStore: CacheStore) {
    val dataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cacheStore.cache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())

    /**
     * A getter, so each read builds a new factory over the same data source factory.
     */
    val mediaSourceFactory: DefaultMediaSourceFactory get() = DefaultMediaSourceFactory(dataSourceFactory)
}

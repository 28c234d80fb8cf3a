/*
 * Tracks lectures saved for offline play in the app's Media3 download manager. One manager
 * listener, registered at construction, turns every change or removal into a call to each listener
 * in the list. downloads() rereads the download index on each call instead of keeping a copy.
 * Additions and removals go as intents to CacheDownloadService, so they show in the index only
 * after the service acts.
 */
package app.download

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import app.di.AppComponent
import com.belvalia.belvalia.BelvaliaApp
import com.belvalia.belvalia.util.video.download.CacheDownloadService
import offline.CacheManager

/**
 * The offline lectures: the downloads of the app's download manager keyed by their id
 * (`lecture:<lectureId>`, the media item's cache key). Downloads are added and removed through
 * CacheDownloadService; [listeners] hear of every change.
 */
class LectureDownloadTracker(private val context: Context) {
    interface Listener {
        fun onDownloadsChanged()
    }

    val listeners: MutableList<Listener> = ArrayList()

    /**
     * Taken from the app component, so the context's application must be BelvaliaApp or
     * construction fails with a cast error.
     */
    val downloadManager: DownloadManager =
        (((context.applicationContext as BelvaliaApp).generatedComponent() as AppComponent).cacheManager.get() as CacheManager).downloadManager

    /** The media item of the lecture being played, which a download request of it is built from. */
    var mediaItem: MediaItem? = null
        private set

    init {
        downloadManager.addListener(object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) =
                notifyListeners()

            override fun onDownloadRemoved(manager: DownloadManager, download: Download) = notifyListeners()
        })
    }

    /**
     * Iterates a copy, so a listener may add or remove listeners from inside its callback.
     */
    private fun notifyListeners() = listeners.toList().forEach { it.onDownloadsChanged() }

    fun downloads(): Map<String, Download> {
        val result = LinkedHashMap<String, Download>()
        // use closes the cursor; entries keep the index's order, and a repeated id keeps its last
        // row.
        downloadManager.downloadIndex.getDownloads().use { cursor ->
            while (cursor.moveToNext()) result[cursor.download.request.id] = cursor.download
        }
        return result
    }

    fun updateMediaItem(item: MediaItem) {
        mediaItem = item
    }

    /** Downloads [item] (by default the current one) under its cache key. */
    fun download(item: MediaItem? = mediaItem) {
        val localConfiguration = item?.localConfiguration ?: return
        // The id falls back to the media id when there is no custom cache key. A key of lecture:42
        // gives the id lecture:42, which removeDownload later sends back.
        val id = localConfiguration.customCacheKey ?: item.mediaId
        val request = DownloadRequest.Builder(id, localConfiguration.uri)
            .setCustomCacheKey(localConfiguration.customCacheKey)
            .setData(item.mediaMetadata.title?.toString().orEmpty().toByteArray())
            .build()
        // false means the service is not started as a foreground service.
        DownloadService.sendAddDownload(context, CacheDownloadService::class.java, request, false)
    }

    /** Removes a download and its cached media; nothing happens for null. */
    fun removeDownload(download: Download?) {
        download ?: return
        DownloadService.sendRemoveDownload(context, CacheDownloadService::class.java, download.request.id, false)
    }

    /**
     * Queued counts as active as well as downloading; each call reads the whole index.
     */
    fun hasActiveDownloads(): Boolean = downloads().values.any { it.state == Download.STATE_QUEUED || it.state == Download.STATE_DOWNLOADING }
}

/*
 * Download state that reports a finished cached download by a nullable key and a nullable title.
 */
package app.classroom

data class CacheDownloadComplete(
    val cacheKey: String?,
    val title: String?
): DownloadStateBase()

/*
 * Turns a URI into a cache key; android.resource URIs also carry the night-mode bits of the UI
 * mode, so light and dark variants get separate keys.
 */
package app.cache.keyer

import C4.o_2
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class ResourceUriKeyer : CacheKeyer<Uri> {

    override fun buildCacheKey(data: Uri, options: o_2): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val nightMode = options.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$data-$nightMode"
        } else {
            data.toString()
        }
    }
}

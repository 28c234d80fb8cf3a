/*
 * Carries the page's URL through a navigation Bundle under the key "url", which toBundle and
 * fromBundle must share.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The one-shot page's argument: the URL opened behind a one-time token. */
data class OneShotWebViewFragmentArgs(val url: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneShotWebViewFragmentArgs {
            bundle.classLoader = OneShotWebViewFragmentArgs::class.java.classLoader
            // A bundle without the key, or with null under it, throws instead of yielding an empty
            // URL.
            val url = bundle.getString("url") ?: throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            return OneShotWebViewFragmentArgs(url)
        }
    }
}

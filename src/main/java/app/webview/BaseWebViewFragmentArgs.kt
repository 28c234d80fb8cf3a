/*
 * Reads a screen's title and URL from a navigation Bundle into an immutable arguments object.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class BaseWebViewFragmentArgs(val title:String, val url:String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):BaseWebViewFragmentArgs {
            val title:String
            // An absent key falls back to an empty string, but a key stored with a null value
            // throws IllegalArgumentException; url follows the same rule.
            if (bundle.containsKey("title"))
                    title = bundle.getString("title")
                            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            else title = ""
            var Url = ""
            if (bundle.containsKey("url")) {
                Url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            }
            return BaseWebViewFragmentArgs(title, Url)
        }
    }
}

/*
 * Holds the three string arguments of the content block screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key on its own: a missing key gives an empty string, and a key
 * that is present but holds null throws IllegalArgumentException, so no field is ever null.
 */
package contentblock

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentBlockFragmentArgs(
    val content: String,
    val appBarTitle: String,
    val url: String = ""
) : NavArgs {
    /** The whole content block (its HTML), as the screen calls it. */
    val all: String get() = content

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ContentBlockFragmentArgs {
                    // Set before any key is read so that unparcelling the bundle uses this class's
                    // loader.
                    __bundle.classLoader = ContentBlockFragmentArgs::class.java.classLoader
                    val __content : String
                    if (__bundle.containsKey("content")) {
                        __content = __bundle.getString("content") ?:
                                throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                    } else {
                        // An absent key falls back to an empty string instead of failing; the
                        // title and url keys do the same.
                        __content = ""
                    }
                    val __appBarTitle : String
                    if (__bundle.containsKey("appBarTitle")) {
                        __appBarTitle = __bundle.getString("appBarTitle") ?:
                                throw IllegalArgumentException("Argument \"appBarTitle\" is marked as non-null but was passed a null value.")
                    } else {
                        __appBarTitle = ""
                    }
            // For example, a bundle with only content and appBarTitle gives url "", the same as
            // the constructor default.
            val __url : String = if (__bundle.containsKey("url")) {
                __bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else ""
            return ContentBlockFragmentArgs(__content, __appBarTitle, __url)
        }
    }
}

/*
 * Holds the required markdownArticle navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is missing or its value is null.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavArgs

data class MarkdownArticleFragmentArgs(val markdownArticle: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarkdownArticleFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = MarkdownArticleFragmentArgs::class.java.classLoader
            val markdownArticle: String?
            if (bundle.containsKey("markdownArticle")) {
                markdownArticle = bundle.getString("markdownArticle")
                if (markdownArticle == null) {
                    throw IllegalArgumentException("Argument \"markdownArticle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"markdownArticle\" is missing and does not have an android:defaultValue"
                )
            }
            return MarkdownArticleFragmentArgs(markdownArticle)
        }
    }
}

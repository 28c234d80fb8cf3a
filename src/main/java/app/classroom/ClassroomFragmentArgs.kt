/*
 * Turns a navigation Bundle into an immutable argument value, where courseId must be present and
 * non-null. The title and previewUrl fields become an empty string when their key is absent, but
 * stay null when the key is present with a null value.
 */
package app.classroom

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClassroomFragmentArgs(val courseId: String, val title: String?, val previewUrl: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ClassroomFragmentArgs {
            bundle.setClassLoader(ClassroomFragmentArgs::class.java.classLoader)
            // A missing key and a null value fail separately, each with its own
            // IllegalArgumentException message.
            if (!bundle.containsKey("courseId")) {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val courseId = bundle.getString("courseId")
                ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            val title = if (bundle.containsKey("title")) bundle.getString("title") else ""
            val previewUrl = if (bundle.containsKey("previewUrl")) bundle.getString("previewUrl") else ""
            return ClassroomFragmentArgs(courseId, title, previewUrl)
        }
    }
}

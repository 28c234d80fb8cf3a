/*
 * Reads the single required courseId from the navigation Bundle after setting the Bundle's class
 * loader. A missing courseId throws IllegalArgumentException rather than yielding an empty course.
 */
package app.comment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The questions-before-buying page's argument: the course. */
data class QuestionBeforeBuyFragmentArgs(val courseId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionBeforeBuyFragmentArgs {
            bundle.classLoader = QuestionBeforeBuyFragmentArgs::class.java.classLoader
            val courseId = bundle.getString("courseId")
                ?: throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            return QuestionBeforeBuyFragmentArgs(courseId)
        }
    }
}

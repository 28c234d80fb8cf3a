/*
 * Builds the quiz screen's arguments, a course ID and a quiz lesson ID, from a navigation Bundle;
 * unlike the title and URL arguments, both keys are required.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizFragmentArgs(val courseId:String, val quizLessonId:String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle):QuizFragmentArgs {
            // A missing key and a key holding null both throw IllegalArgumentException, so a
            // returned object always has two non-null strings.
            if (!bundle.containsKey("courseId")) {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val courseId = bundle.getString("courseId") ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("quizLessonId")) {
                throw IllegalArgumentException("Required argument \"quizLessonId\" is missing and does not have an android:defaultValue")
            }
            val QuizLessonId = bundle.getString("quizLessonId") ?: throw IllegalArgumentException("Argument \"quizLessonId\" is marked as non-null but was passed a null value.")
            return QuizFragmentArgs(courseId, QuizLessonId)
        }
    }
}

/*
 * Navigation directions for R.id.action_toQuiz that carry a course id and a quiz lesson id as
 * string arguments. equals and hashCode both use the two ids, so directions with the same ids
 * compare equal and hash alike.
 */
package app.classroom

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class ActionToQuiz(
    val courseId: String,
    val quizLessonId: String,
) : NavDirections {
    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read, so changes made to one returned Bundle never
            // reach later reads.
            val result = Bundle()
            result.putString("courseId", this.courseId)
            result.putString("quizLessonId", this.quizLessonId)
            return result
        }

    override val actionId: Int
        get() = R.id.action_toQuiz

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToQuiz) return false

        if (courseId != other.courseId) return false
        if (quizLessonId != other.quizLessonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + quizLessonId.hashCode()
        return result
    }

    override fun toString(): String = "ActionToQuiz(courseId=$courseId, quizLessonId=$quizLessonId)"
}

/*
 * Navigation directions for R.id.action_toReviews that carry only a course id. The arguments also
 * always set goToWritingPage and isBought to true.
 */
package app.classroom

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class ActionToReviews(
    courseId: String,
) : NavDirections {
    val courseId: String

    init {
        this@ActionToReviews.courseId = courseId
    }

    override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            result.putString("courseId", this.courseId)
            result.putBoolean("goToWritingPage", true)
            result.putBoolean("isBought", true)
            return result
        }

    override val actionId: Int
        get() = R.id.action_toReviews

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToReviews) return false

        // Only courseId is compared, because the two flags are fixed and are the same for every
        // instance.
        if (courseId != other.courseId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        // The two constant flags still feed the hash. The result therefore differs from
        // courseId.hashCode() alone, but it stays equal for equal course ids, which is what equals
        // requires.
        result = 31 * result + true.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilder()
            .append("ActionToReviews(courseId=")
            .append(courseId)
            .append(", goToWritingPage=true, isBought=true)")
            .toString()
}

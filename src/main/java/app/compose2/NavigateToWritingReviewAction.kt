/*
 * Describes navigation to the writing-review destination, passing the course id and reviewed flag
 * as Bundle entries under "courseId" and "isReviewed"; equality, hashing and printing use only
 * these two values, so actions with equal fields compare equal.
 */
package app.compose2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class NavigateToWritingReviewAction(
    val courseId: String,
    val isReviewed: Boolean
) : NavDirections {
    /**
     * A fresh Bundle is built on every read, so changing one returned Bundle never affects later
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isReviewed", isReviewed)
            result.putString("courseId", courseId)
            return result
        }
    override val actionId: Int
        get() = R.id.navigate_to_writingReview

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is NavigateToWritingReviewAction) {
                if (courseId != other.courseId || isReviewed != other.isReviewed
                ) return false
            } else return false
        }
        return true
    }

    override fun hashCode(): Int {
        return courseId.hashCode() * 31 + isReviewed.hashCode()
    }

    override fun toString(): String {
        return "NavigateToWritingReview(courseId=$courseId, isReviewed=$isReviewed)"
    }
}

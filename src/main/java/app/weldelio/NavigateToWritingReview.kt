/*
 * Navigation action to the review-writing destination. It passes the course id and whether the
 * course is already reviewed, and two instances are equal when both fields match.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class NavigateToWritingReview(val courseId: String, val isReviewed: Boolean) : NavDirections {
  override val actionId: Int get() = R.id.navigateToWritingReview

  /**
   * Each read builds a fresh Bundle holding both values.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putBoolean("isReviewed", this.isReviewed)
    result.putString("courseId", this.courseId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToWritingReview) return false
    if (this.courseId != other.courseId) return false
    if (this.isReviewed != other.isReviewed) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = courseId.hashCode()
    // 1231 and 1237 are the values java.lang.Boolean.hashCode returns for true and false.
    result = 31 * result + (if (isReviewed) 1231 else 1237)
    return result
  }

  public override fun toString(): String {
    return "NavigateToWritingReview(courseId=${this.courseId}, isReviewed=${this.isReviewed})"
  }
}

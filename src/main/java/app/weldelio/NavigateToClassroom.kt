/*
 * Navigation action to the classroom destination. It carries a course id plus an optional title
 * and preview URL, and two instances are equal when all three fields match.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class NavigateToClassroom(
  val courseId: String,
  val title: String?,
  val previewUrl: String?,
) : NavDirections {
  override val actionId: Int get() = R.id.navigateToClassroom

  /**
   * Each read builds a new Bundle, and a null title or preview URL is stored as a null string
   * under its key.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("courseId", this.courseId)
    result.putString("title", this.title)
    result.putString("previewUrl", this.previewUrl)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NavigateToClassroom) return false
    if (this.courseId != other.courseId) return false
    if (this.title != other.title) return false
    if (this.previewUrl != other.previewUrl) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = courseId.hashCode()
    // Uses the usual 31-multiplier combination, where a null field adds 0.
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (previewUrl?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "NavigationToClassroom(" +
        "courseId=$courseId, " +
        "title=$title, " +
        "previewUrl=$previewUrl)"
  }
}

/*
 * Navigation directions for the actionToWeldeLio destination. They carry a course id, an optional
 * title, preview URL and comment detail id, and a classroom flag. The Navigation library reads
 * actionId and arguments when navigating with this object.
 */
package app.zentenia

import android.os.Bundle
import com.belvalia.belvalia.R
import androidx.navigation.NavDirections

data class ActionToWeldeLio(
  val courseId: String,
  val title: String?,
  val previewUrl: String?,
  val commentDetailId: String?,
  val isFromClassroom: Boolean
) : NavDirections {
  override val actionId: Int = R.id.actionToWeldeLio

  /**
   * Builds a new Bundle on every read. Null optional values are still put under their keys, so all
   * five keys are always present.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("courseId", courseId)
      result.putString("title", title)
      result.putString("previewUrl", previewUrl)
      result.putBoolean("isFromClassroom", isFromClassroom)
      result.putString("commentDetailId", commentDetailId)
      return result
    }

  // Hashes and prints isFromClassroom before commentDetailId, unlike the constructor order.
  override fun hashCode(): Int {
    var result = courseId.hashCode()
    result = result * 31 + (title?.hashCode() ?: 0)
    result = result * 31 + (previewUrl?.hashCode() ?: 0)
    result = result * 31 + isFromClassroom.hashCode()
    result = result * 31 + (commentDetailId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ActionToWeldeLio(courseId=" + courseId + ", title=" + title + ", previewUrl=" + previewUrl +
        ", isFromClassroom=" + isFromClassroom + ", commentDetailId=" + commentDetailId + ")"
}

/*
 * A navigation request for the announcements action: the controller takes actionId to choose the
 * route and arguments for the course id and purchase flag passed along.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class AnnouncementsAction(
  val courseId: String,
  val isBought: Boolean
) : NavDirections {
  override val actionId: Int
    get()  = R.id.announcementsAction

  /**
   * Builds a new Bundle on each read, and its keys must match the argument names the destination
   * reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("courseId", this.courseId)
      result.putBoolean("isBought", this.isBought)
      return result
    }

  override fun toString(): String = "NavigateToAnnouncements(courseId=" + courseId + ", isBought=" + isBought + ")"
}

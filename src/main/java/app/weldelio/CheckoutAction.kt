/*
 * A navigation request for the checkout action, pairing the route's resource id with a bundle that
 * holds the course id and the free-course flag.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class CheckoutAction(
  val courseId: String,
  val isFreeCourse: Boolean
) : NavDirections {
  override val actionId: Int
    get()  = R.id.checkoutAction

  /**
   * Each read returns a new Bundle, so callers never share one instance between navigations.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("courseId", this.courseId)
      result.putBoolean("isFreeCourse", this.isFreeCourse)
      return result
    }

  override fun toString(): String = "ActionToCheckout(courseId=" + courseId + ", isFreeCourse=" + isFreeCourse + ")"
}

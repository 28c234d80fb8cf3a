/*
 * A navigation request for the report abuse action, carrying only the id of the review to report,
 * under the key "reviewId".
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ReportAbuseAction(
  val reviewId: String
) : NavDirections {
  override val actionId: Int
    get()  = R.id.reportAbuseAction

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("reviewId", this.reviewId)
      return result
    }

  override fun toString(): String = "ActionReportAbuse(reviewId=" + reviewId + ")"
}

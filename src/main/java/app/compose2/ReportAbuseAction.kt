/*
 * Describes navigation to the report-abuse destination and carries only the review id, as the
 * "reviewId" string argument. Two instances are equal, and hash alike, exactly when their review
 * ids match, so callers can compare these actions by value rather than by identity.
 */
package app.compose2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class ReportAbuseAction(val reviewId: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("reviewId", this.reviewId)
            return result
        }
    override val actionId: Int
        get() = R.id.actionReportAbuse

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ReportAbuseAction) {
                if (reviewId != other.reviewId) return false
            } else return false
        }
        return true
    }

    override fun hashCode(): Int {
        return reviewId.hashCode()
    }

    override fun toString(): String {
        return "ActionReportAbuse(reviewId=$reviewId)"
    }
}

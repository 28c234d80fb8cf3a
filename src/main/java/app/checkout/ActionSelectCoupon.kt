/*
 * Navigation directions for the coupon-selection action. The destination comes from
 * R.id.actionSelectCoupon, and arguments builds a new Bundle of both properties on each read.
 */
package app.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

public data class ActionSelectCoupon(
  public val purchasePlanIds: Array<String>,
  public val currentCoupon: String,
) : NavDirections {
  public override val actionId: Int
    get() = R.id.actionSelectCoupon

  public override val arguments: Bundle
    get() {
      val result: Bundle = Bundle()
      result.putStringArray("purchasePlanIds", purchasePlanIds)
      result.putString("currentCoupon", currentCoupon)
      return result
    }
}

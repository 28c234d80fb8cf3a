package app.checkout

import android.os.Bundle
import androidx.navigation.NavDirections

public data class ActionSelectCoupon(
  public val purchasePlanIds: Array<String>,
  public val currentCoupon: String,
) : NavDirections {
  public override val actionId: Int
    get() = 2131361877

  /**
   * A new Bundle is built on every read; the keys must match the destination's arguments.
   */
  public override val arguments: Bundle
    get() {
      val result: Bundle = Bundle()
      result.putStringArray("purchasePlanIds", purchasePlanIds)
      result.putString("currentCoupon", currentCoupon)
      return result
    }
}

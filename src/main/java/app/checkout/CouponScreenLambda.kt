/*
 * Wraps the coupon body in a full-size ConstraintLayout padded by the caller's contentPadding and
 * passes every constructor value through unchanged.
 */
package app.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import course2.Payment
import app.ui.compose.SubmitState

class CouponScreenLambda(
  private val couponStatus: CouponStatus,
  private val onClose: () -> Unit,
  private val couponInfo: Payment?,
  private val onPlanSelected: (String) -> Unit,
  private val couponInput: SubmitState,
  private val onAction: () -> Unit,
  private val onCodeChanged: (String) -> Unit,
  private val plans: List<String>,
  private val currentCoupon: String?,
  private val onCouponApply: (String) -> Unit,
  private val onPlanClick: (String) -> Unit,
  private val unsuitablePlans: List<String>,
) {
  @Composable
  operator fun invoke(contentPadding: PaddingValues) {
    // Padding is applied before fillMaxSize, so the body's header and content are constrained
    // inside the padded area.
    ConstraintLayout(modifier = Modifier.padding(contentPadding).fillMaxSize()) {
      // This layout's own scope is passed as state, so CouponBodyLambda's refs and constraints
      // attach to this ConstraintLayout. That is why it is invoked inside this lambda.
      CouponBodyLambda(
        state = this,
        couponStatus = couponStatus,
        onClose = onClose,
        couponInfo = couponInfo,
        onPlanSelected = onPlanSelected,
        couponInput = couponInput,
        onAction = onAction,
        onCodeChanged = onCodeChanged,
        plans = plans,
        currentCoupon = currentCoupon,
        onCouponApply = onCouponApply,
        onPlanClick = onPlanClick,
        unsuitablePlans = unsuitablePlans,
      ).invoke()
    }
  }
}

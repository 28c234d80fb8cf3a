/*
 * Lays out the coupon screen body inside a caller's ConstraintLayoutScope and uses couponStatus to
 * choose which sections appear. The constructor only stores callbacks and lists. invoke must run
 * inside that layout's content lambda. Input callbacks go to showSubmitButton, or to
 * CouponSectionLambda when the coupon is empty, and the plan lists and click callbacks go to the
 * list composables.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import course2.Payment
import app.core2.NullSafeDefaults
import app.ui.compose.SubmitState
import couponform.showSubmitButton
import couponviews.showCourseScreenPlaceholder
import couponviews.showDiscountHeader

/**
 * Body of the coupon screen, laid out inside [state]: a discount header on top and,
 * below it, either the bare coupon input or a scrollable column with the plan lists.
 */
class CouponBodyLambda(
  private val state: ConstraintLayoutScope,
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
  operator fun invoke() {
    with(state) {
      // Both refs come from the enclosing scope, so the header and the content are placed relative
      // to each other in the caller's layout.
      val (header, content) = createRefs()
      // With CouponEmpty no plan list is shown. Only the nested section, holding the input and its
      // placeholder, goes under the header.
      if (couponStatus == CouponStatus.CouponEmpty) {
        ConstraintLayout(modifier = Modifier.constrainAs(content) { top.linkTo(header.bottom) }) {
          CouponSectionLambda(this, onPlanSelected, couponInput, onAction, onCodeChanged).invoke()
        }
      } else {
        // The header sits outside this column, so it does not scroll with the input and the lists.
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .constrainAs(content) { top.linkTo(header.bottom) }
        ) {
          showSubmitButton(
            onPlanSelected = onPlanSelected,
            couponInput = couponInput,
            onAction = onAction,
            onCodeChanged = onCodeChanged
          )
          // SuitableEmpty replaces the suitable-plan list with a centered placeholder. The
          // unsuitable list is decided separately below, so both can show together.
          if (couponStatus == CouponStatus.SuitableEmpty) {
            showCourseScreenPlaceholder(Modifier.wrapContentSize().align(Alignment.CenterHorizontally))
          } else {
            io.sentry.config.a_2.f(
              Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp),
              plans,
              currentCoupon,
              onCouponApply,
              onPlanClick
            )
          }
          // Every status except UnsuitableEmpty shows the unsuitable plans, and this list uses the
          // same onPlanClick handler as the list above.
          if (couponStatus != CouponStatus.UnsuitableEmpty) {
            io.sentry.config.a_2.h(
              unsuitablePlans,
              onPlanClick,
              Modifier.fillMaxWidth().wrapContentHeight().padding(top = 16.dp)
            )
          }
          Spacer(modifier = Modifier.height(32.dp))
        }
      }
      // The header is composed after the content, but its position comes from the constraint to
      // parent.top, not from call order.
      val headerModifier: Modifier = Modifier.constrainAs(header) { top.linkTo(parent.top) }
      // When couponInfo is null, a null discount is passed to NullSafeDefaults.orZeroInt before it
      // reaches the header.
      showDiscountHeader(
        NullSafeDefaults.orZeroInt(couponInfo?.currDiscountByCoupon),
        onClose,
        headerModifier
      )
    }
  }
}

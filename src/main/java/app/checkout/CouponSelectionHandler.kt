/*
 * Handles the coupon selection screen's callbacks. Branches 0 to 3 send coupon analytics for the
 * current payment, and 5 opens a coupon's detail. Branch 4 checks a typed code and then selects an
 * already loaded coupon, asks the API, or reports a bad format. The last branch passes a
 * CouponEvent to the fragment. Branch 0 reuses PointBalanceHandler's final branch to fill the
 * event's location, price and item count.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics2.ClassroomEvent
import app.analytics2.PriceItemCountAction
import app.ui.compose.SelectFromExistsCoupon
import app.ui.compose.SubmitStateType
import com.belvalia.belvalia.ui.checkout.CouponSelectionFragment
import course2.Coupon
import course2.Payment
import kotlinx.coroutines.launch

/** Callbacks of [CouponSelectionFragment]; [branch] selects which one runs. */
class CouponSelectionHandler(
    val fragment: CouponSelectionFragment,
    val branch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    ClassroomEvent.CLICK_INPUT_COUPON_CODE,
                    PointBalanceHandler(payment.subtotal, payment.purchasePlans.size, 2),
                )
            Unit
        }
        // Branches 1 to 3 send the same payload and differ only in their event and the trailing
        // index 0, 1 or 2.
        1 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    ClassroomEvent.CLICK_MY_COUPON_CARD,
                    PriceItemCountAction(payment.subtotal, payment.purchasePlans.size, payment.coupon, 0),
                )
            Unit
        }
        2 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    ClassroomEvent.CLICK_CONFIRM_MY_COUPON,
                    PriceItemCountAction(payment.subtotal, payment.purchasePlans.size, payment.coupon, 1),
                )
            Unit
        }
        3 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    ClassroomEvent.CLICK_CANCEL_USE_COUPON,
                    PriceItemCountAction(payment.subtotal, payment.purchasePlans.size, payment.coupon, 2),
                )
            Unit
        }
        4 -> {
            val str = p1 as String
            with(fragment.viewModel) {
                val z2: Boolean
                // The format is checked locally first, so a code that fails couponRegex never
                // reaches the network and gets INVALID_FORMAT instead.
                z2 = couponRegex.matches(str)
                val mutableSharedFlow = couponResultLiveDataGroup
                val mutableLiveData = couponErrorLiveData
                if (z2) {
                    // A null coupon list counts as empty, and with duplicate codes the first match
                    // wins. For example, a code already in couponsResult is selected without any
                    // API call.
                    val coupon = (couponsResult.value ?: emptyList<Coupon>()).firstOrNull { it.code == str }
                    if (coupon != null) {
                        val id = coupon.id.orEmpty()
                        // Both the live data and the shared flow receive the same state, so
                        // observers of either one see the selection; setCouponCode then applies
                        // it.
                        mutableLiveData.value = SelectFromExistsCoupon(id)
                        mutableSharedFlow.setValue(SelectFromExistsCoupon(id))
                        setCouponCode(id, true)
                    } else {
                        // A code in the valid format that is not in the loaded list is looked up
                        // through the API inside viewModelScope, so the lookup is not tied to the
                        // fragment's view.
                        viewModelScope.launch {
                            getCouponFromApi(str)
                        }
                    }
                } else {
                    mutableLiveData.value = SubmitStateType.INVALID_FORMAT
                    mutableSharedFlow.setValue(SubmitStateType.INVALID_FORMAT)
                }
            }
            Unit
        }
        5 -> {
            fragment.findNavController().navigate(NavigateToCouponDetail(p1 as String))
            Unit
        }
        else -> {
            fragment.handleCouponState(p1 as CouponEvent)
            Unit
        }
    }
}

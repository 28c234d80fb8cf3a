package app.checkout

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics2.CheckoutCouponTrackingLambda
import app.analytics2.ClassroomEvent
import app.analytics2.CourseEvent
import app.analytics2.PriceItemCountAction
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import course2.Payment
import kotlinx.coroutines.launch

/** Callbacks of [CheckoutFragment]; [branch] selects which one runs. */
class CheckoutFragmentHandler(
    val fragment: CheckoutFragment,
    val branch: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    CourseEvent.CLICK_USE_COUPON,
                    CheckoutCouponTrackingLambda(payment, 0),
                )
            Unit
        }
        1 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    CourseEvent.CLICK_USE_OTHER_COUPON,
                    CheckoutCouponTrackingLambda(payment, 1),
                )
            Unit
        }
        // This sends the same event and mode 2 as CouponSelectionHandler branch 3.
        2 -> {
            val payment = p1 as Payment
            fragment.analyticsManager
                .dispatchEvent(
                    ClassroomEvent.CLICK_CANCEL_USE_COUPON,
                    PriceItemCountAction(
                        payment.subtotal,
                        payment.purchasePlans.size,
                        payment.coupon,
                        2,
                    ),
                )
            Unit
        }
        3 -> {
            val e = p1 as ReviewedListener
            fragment.handleCheckoutEffect(e)
            Unit
        }
        4 -> {
            val bl = p1 as Boolean
            fragment.viewModel.loadingLiveData.value = bl
            Unit
        }
        5 -> {
            val string = p1 as String
            // The warning is reset first. Then the checkout destination is popped, and only then
            // does the URL open in a custom tab.
            fragment.viewModel.warnings.value = TimeoutErrorState.NONE
            fragment.findNavController().navigateUp()
            fragment.webViewController.openChromeCustomTab(string)
            Unit
        }
        6 -> {
            val payment = p1 as Payment
            val viewModel = fragment.viewModel
            // Runs in viewModelScope, so the call continues after the fragment's view goes away
            // and stops only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.getOnCheckOutSuccess(payment)
            }
            Unit
        }
        7 -> {
            // A null payment is allowed and navigates with a null total.
            val payment = p1 as Payment?
            fragment.findNavController()
                .navigate(
                    GetMoreMoneyPointAction(
                        payment?.totalAmount,
                    ),
                )
            Unit
        }
        else -> {
            val sentToRequest = p1 as SentToRequest
            fragment.viewModel.campaignInfoLiveData.value = sentToRequest
            Unit
        }
    }
}

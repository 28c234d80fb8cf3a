/*
 * Runs one of nine checkout-screen callbacks, chosen by branch. Each callback casts its single
 * argument to the type that branch expects and then acts on the captured fragment. Branches 0 to 2
 * only send coupon analytics events, and 3 and 6 pass an effect to
 * CheckoutFragment.handleCheckoutEffect. Branch 4 and the last branch write view-model state,
 * while 5 and 7 navigate. Every branch returns Unit, and an argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.checkout

import androidx.navigation.fragment.findNavController
import app.analytics2.CheckoutCouponTrackingLambda
import app.analytics2.ClassroomEvent
import app.analytics2.CourseEvent
import app.analytics2.PriceItemCountAction
import checkout.EffectData
import com.belvalia.belvalia.data.apiresponses.purchase.SentToRequest
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import course2.Payment

/** Callbacks of [CheckoutFragment]; [branch] selects which one runs. */
class CheckoutFragmentHandler(
    val fragment: CheckoutFragment,
    val branch: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (branch) {
        0 -> {
            // The whole payment goes to the tracking lambda with index 0; branch 1 differs only in
            // its event and index 1.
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
        2 -> {
            val payment = p1 as Payment
            // Unlike the two branches above, this one builds its payload from the payment's
            // subtotal, plan count and coupon, with trailing index 2.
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
            val e = p1 as EffectData
            CheckoutFragment.handleCheckoutEffect(fragment, e)
            Unit
        }
        4 -> {
            val bl = p1 as Boolean
            fragment.viewModel.usePoints.value = bl
            Unit
        }
        5 -> {
            val string = p1 as String
            // Warnings are cleared and the screen is popped before the custom tab opens with the
            // URL in p1, so the checkout screen is already gone by the time the tab is shown.
            fragment.viewModel.warnings.value = null
            fragment.findNavController().navigateUp()
            fragment.webViewController.openChromeCustomTab(string)
            Unit
        }
        6 -> {
            // The order of the bill on screen (p1), paid with the user's money points; the order
            // runs in viewModelScope, so it continues after the fragment's view goes away.
            CheckoutFragment.handleCheckoutEffect(fragment, EffectData.PayWithPoints)
            Unit
        }
        7 -> {
            // A null payment is accepted here and passes a null total to the navigation action.
            val payment = p1 as Payment?
            fragment.findNavController()
                .navigate(
                    ActionGetMoreMoneyPoint(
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

/*
 * Sends checkout point events and fills price parameters. The meaning of target depends on branch:
 * it is a CheckoutFragment in branches 0 and 1 and a price in the last. Branch 0 sends its event
 * only when the payment holds points, and branch 1 only when it holds none.
 */
package app.checkout

import app.analytics2.AnalyticsEvent
import app.analytics2.CheckoutPointsTrackingLambda
import app.analytics2.ClassroomEvent
import app.analytics2.CourseEvent
import com.belvalia.belvalia.ui.checkout.CheckoutFragment
import course2.Payment
import java.math.BigDecimal

/** Checkout point and price tracking callbacks; [branch] selects which one runs. */
class PointBalanceHandler(
    val target: Any?,
    val itemCount: Int,
    val branch: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val payment = p1 as Payment
            // For example, with currPoint 0, branch 0 sends nothing while branch 1 sends
            // CLICK_CANCEL_USE_HP, because the two tests split at zero.
            if (payment.currPoint > BigDecimal.ZERO) {
                (target as CheckoutFragment).analyticsManager
                    .dispatchEvent(
                        CourseEvent.CLICK_USE_HP,
                        CheckoutPointsTrackingLambda(payment, itemCount, 0),
                    )
            }
            Unit
        }
        1 -> {
            val payment = p1 as Payment
            if (payment.currPoint <= BigDecimal.ZERO) {
                (target as CheckoutFragment).analyticsManager
                    .dispatchEvent(
                        ClassroomEvent.CLICK_CANCEL_USE_HP,
                        CheckoutPointsTrackingLambda(payment, itemCount, 1),
                    )
            }
            Unit
        }
        else -> {
            val e = p1 as AnalyticsEvent
            val bigDecimal = target as BigDecimal
            // Writes into the event's own params map in place. CouponSelectionHandler's branch 0
            // passes the payment subtotal as target and the plan count as itemCount.
            e.params
                .also { params ->
                    params["location"] = "normal"
                    params["price"] = bigDecimal
                    params["itemCount"] = itemCount
                }
            Unit
        }
    }
}

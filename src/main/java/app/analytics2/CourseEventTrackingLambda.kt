/*
 * Reports a click to recharge with the cart, course ids, plans and source through
 * CourseEvent.CLICK_TO_RECHARGE.trackCheckoutAction.
 */
package app.analytics2

import course2.Payment

class CourseEventTrackingLambda(
    val cartList: Payment,
    val courseIds: List<String>,
    val plans: List<String>,
    val source: String,
    val location: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // Location 0 fills an AnalyticsEvent and any other value fills an AppsflyerEvent, with
        // identical arguments; a mismatched event type throws ClassCastException.
        when (location) {
            0 -> (event as AnalyticsEvent).let {
                CourseEvent.CLICK_TO_RECHARGE
                    .trackCheckoutAction(
                        it.params,
                        cartList, courseIds, plans,
                        source
                    )
            }
            else -> (event as AppsflyerEvent).let {
                CourseEvent.CLICK_TO_RECHARGE
                    .trackCheckoutAction(
                        it.params,
                        cartList, courseIds, plans,
                        source
                    )
            }
        }
    }
}

/*
 * Fills a checkout-confirm purchase event from a payment, its course id list, its extras and a
 * location. Mode 0 casts the argument to AnalyticsEvent. Every other mode casts it to
 * AppsflyerEvent, and that branch calls MapUtils.commonParams after trackPurchase has written its
 * fields.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.Payment

class CourseListAction(val course: Payment, val courses: ArrayList<String>, val extras: List<String>, val location: String, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> ClassroomEvent.CHECKOUT_CONFIRM.trackPurchase(
                (p1 as AnalyticsEvent).params,
                course,
                courses,
                extras,
                location,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                ClassroomEvent.CHECKOUT_CONFIRM.trackPurchase(
                    params,
                    course,
                    courses,
                    extras,
                    location,
                )
                MapUtils.commonParams(params)
            }
        }
    }
}

/*
 * Fills a normal-checkout event for a payment, with the listed courses and extra courses, through
 * CourseEvent.trackNormalCheckout.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.CourseSummary
import course2.Payment

class CourseListTrackAction(val course: Payment, val courses: ArrayList<CourseSummary>, val extras: List<CourseSummary>, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        // Mode 0 needs an AnalyticsEvent argument and any other mode needs an AppsflyerEvent;
        // passing the wrong type for the mode makes the cast throw.
        when (mode) {
            0 -> CourseEvent.trackNormalCheckout(
                (p1 as AnalyticsEvent).params,
                course,
                courses,
                extras,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNormalCheckout(
                    params,
                    course,
                    courses,
                    extras,
                )
                MapUtils.commonParams(params)
            }
        }
    }
}

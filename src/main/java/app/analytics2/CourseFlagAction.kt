/*
 * Fills an event's parameters with a currency-discount record for a course, and is passed around
 * as a function value that takes the event. Mode 0 expects an AnalyticsEvent. Any other mode
 * expects an AppsflyerEvent and runs MapUtils.commonParams on its params after the tracking call.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import com.belvalia.belvalia.data.apiresponses.purchase.PurchasePlanResponse
import course2.CourseDetail

class CourseFlagAction(val course: CourseDetail, val enabled: Boolean?, val tags: ArrayList<PurchasePlanResponse>?, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> CourseEvent.trackCurrencyDiscount(
                (p1 as AnalyticsEvent).params,
                course,
                enabled,
                tags,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackCurrencyDiscount(
                    params,
                    course,
                    enabled,
                    tags,
                )
                MapUtils.commonParams(params)
            }
        }
    }
}

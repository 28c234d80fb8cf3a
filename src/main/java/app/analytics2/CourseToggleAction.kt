/*
 * Records whether a course was added or cancelled at a location, writing "cancel" when cancel is
 * true and "add" otherwise. Mode 0 fills an AnalyticsEvent. Any other mode fills an AppsflyerEvent
 * and calls MapUtils.commonParams again once the fields are set.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.CourseSummary
import courseparams.withCourse

class CourseToggleAction(val mode: Int, val location: String, val course: CourseSummary, val cancel: Boolean) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val params = (p1 as AnalyticsEvent).params
                val courseParams = withCourse(
                    MapUtils.commonParams(params),
                    course,
                )
                // Both keys go into the map that withCourse returns, and they are written after
                // withCourse has run.
                courseParams["action"] = if (cancel) "cancel" else "add"
                courseParams["location"] = location
            }
            else -> {
                val params = (p1 as AppsflyerEvent).params
                val courseParams = withCourse(
                    MapUtils.commonParams(params),
                    course,
                )
                courseParams["action"] = if (cancel) "cancel" else "add"
                courseParams["location"] = location
                MapUtils.commonParams(params)
            }
        }
    }
}

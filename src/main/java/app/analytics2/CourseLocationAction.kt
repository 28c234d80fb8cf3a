/*
 * Adds course fields and one string value to an event's params, with the mode picking both the
 * event type and the key. Modes 0 and 2 take an AnalyticsEvent, and mode 1 takes an
 * AppsflyerEvent. Every mode calls MapUtils.commonParams before withCourse.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.CourseDetail
import courseparams.withCourse

/** Modes 0 and 1 store [location] as the location; mode 2 stores it as the course Q&A id. */
class CourseLocationAction(val course: CourseDetail, val location: String, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val params = (p1 as AnalyticsEvent).params
                withCourse(
                    MapUtils.commonParams(params),
                    course,
                )["location"] = location
            }
            // Mode 1 writes the same fields as mode 0, but into an AppsflyerEvent, and then calls
            // MapUtils.commonParams on params once more.
            1 -> {
                val params = (p1 as AppsflyerEvent).params
                withCourse(
                    MapUtils.commonParams(params),
                    course,
                )["location"] = location
                MapUtils.commonParams(params)
            }
            else -> {
                val params = (p1 as AnalyticsEvent).params
                MapUtils.commonParams(params)
                withCourse(
                    params,
                    course,
                )["courseQAId"] = location
            }
        }
    }
}

/*
 * Fills a course card click's parameters: the course plus location, subLocation and sort.
 * sendCourseLocationEvent passes it with kind 0 to dispatchEvent and with kind 1 to
 * sendToAppsFlyer.
 */
package app.analytics2

import courseparams.withCourse
import app.ui.helpers.copyOf
import course2.CourseSummary

class CourseLocationEvent(
    val course: CourseSummary,
    val location: String?,
    val subLocation: String?,
    val sort: Int?,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // kind 0 fills an AnalyticsEvent, any other kind an AppsflyerEvent
        val originMap = when (kind) {
            0 -> (p as AnalyticsEvent).params
            else -> (p as AppsflyerEvent).params
        }
        val params = withCourse(originMap.copyOf(), course)
        params["location"] = location
        params["subLocation"] = subLocation
        // sort may be null, e.g. when logClickCourse leaves it at its default.
        params["sort"] = sort
        if (kind != 0) {
            originMap.copyOf()
        }
    }
}

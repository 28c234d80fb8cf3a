/*
 * Fills a course page action's parameters. It is the block that
 * AnalyticsTracker.sendCourseActionEvent passes to dispatchEvent (kind 0) and to sendToAppsFlyer
 * (kind 1).
 */
package app.analytics2

import courseparams.withCourse
import app.ui.helpers.copyOf
import course2.CourseDetail

class CourseActionEvent(
    val course: CourseDetail,
    val action: String?,
    val location: String?,
    private val kind: Int
) : Function1<Any, Unit> {
    /**
     * A kind that does not match the event passed in ends in a ClassCastException, which the
     * tracker's runCatching logs.
     */
    override fun invoke(p: Any) {
        // kind 0 fills an AnalyticsEvent, any other kind an AppsflyerEvent
        val originMap = when (kind) {
            0 -> (p as AnalyticsEvent).params
            else -> (p as AppsflyerEvent).params
        }
        val params = withCourse(originMap.copyOf(), course)
        params["action"] = action
        params["location"] = location
        if (kind != 0) {
            originMap.copyOf()
        }
    }
}

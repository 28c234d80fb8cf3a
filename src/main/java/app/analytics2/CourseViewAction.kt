/*
 * Fills an AnalyticsEvent's params with common parameters and course fields. Both branches run
 * MapUtils.commonParams and then withCourse: mode 0 hands withCourse the map that commonParams
 * returns, and the other modes hand it the original params.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import course2.CourseSummary
import courseparams.withCourse

class CourseViewAction(val course: CourseSummary, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        val params = (p1 as AnalyticsEvent).params
        when (mode) {
            0 -> withCourse(
                MapUtils.commonParams(params),
                course,
            )
            else -> {
                MapUtils.commonParams(params)
                withCourse(
                    params,
                    course,
                )
            }
        }
    }
}

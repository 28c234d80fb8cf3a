/*
 * Records a click on the resources tab of a classroom page, passing fixed action and section names
 * along with page, tab and two counts to ClassroomEvent.trackClassroom. Mode 0 casts the argument
 * to AnalyticsEvent. Other modes cast it to AppsflyerEvent and call MapUtils.commonParams after
 * the tracking call.
 */
package app.analytics2

import app.ui.helpers.MapUtils

class ResourceTabAction(val pageId: String, val pageName: String, val firstCount: Int, val tabName: String, val secondCount: Int, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> ClassroomEvent.trackClassroom(
                (p1 as AnalyticsEvent).params,
                "clickResourcesTab",
                "resources",
                pageId,
                pageName,
                tabName,
                firstCount,
                secondCount,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                ClassroomEvent.trackClassroom(
                    params,
                    "clickResourcesTab",
                    "resources",
                    pageId,
                    pageName,
                    tabName,
                    firstCount,
                    secondCount,
                )
                MapUtils.commonParams(params)
            }
        }
    }
}

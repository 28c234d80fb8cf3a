/*
 * Tags a classroom resources event with its unlock state and slash-separated course title and id.
 * The same five keys are written into the params of either kind of event.
 */
package app.analytics2

import app.ui.screens.slashSeparated

class ClassroomResourcesTrackingLambda(
    val courseTitle: String,
    val coursesId: String,
    val location: Int,
    val isUnlocked: Boolean
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // Location 0 expects an AnalyticsEvent and any other value expects an AppsflyerEvent;
        // passing the wrong kind throws a ClassCastException.
        when (location) {
            0 -> {
                val map = (event as AnalyticsEvent).params
                map["location"] = "classroom"
                map["subLocation"] = "resources"
                map["isUnlocked"] = isUnlocked
                map["courseTitle"] = slashSeparated(courseTitle)
                map["courseId"] = slashSeparated(coursesId)
            }
            else -> {
                val map = (event as AppsflyerEvent).params
                map["location"] = "classroom"
                map["subLocation"] = "resources"
                map["isUnlocked"] = isUnlocked
                map["courseTitle"] = slashSeparated(courseTitle)
                map["courseId"] = slashSeparated(coursesId)
            }
        }
    }
}

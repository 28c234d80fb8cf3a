package app.analytics2

import app.ui.helpers.MapUtils
import app.ui.screens.singletonListOf

/**
 * Adds the location and course fields to the origin map of an event.
 * [eventType] 0 handles an [AnalyticsEvent], any other value an [AppsflyerEvent].
 */
class CourseEventEnricher(
    val eventType: Int,
    val location: String?,
    val subLocation: String?,
    val courseTitle: String,
    val courseId: String
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (eventType) {
            0 -> {
                // The cast throws ClassCastException unless eventType 0 is paired with an
                // AnalyticsEvent.
                val trackEvent = event as AnalyticsEvent
                val originParams = MapUtils.asMutableMap(trackEvent.params)
                MapUtils.putValue(originParams, "location", location)
                // subLocation is written only when non-null, so a null leaves that key as it was
                // in the params.
                if (subLocation != null) {
                    originParams["subLocation"] = subLocation
                }
                // Title and id go in as one-element lists, not bare strings.
                originParams["courseTitle"] = singletonListOf(courseTitle)
                originParams["courseId"] = singletonListOf(courseId)
            }
            else -> {
                // Any non-zero eventType must be paired with an AppsflyerEvent, or this cast
                // throws.
                val afEvent = event as AppsflyerEvent
                val originParams = MapUtils.asMutableMap(afEvent.params)
                MapUtils.putValue(originParams, "location", location)
                if (subLocation != null) {
                    originParams["subLocation"] = subLocation
                }
                originParams["courseTitle"] = singletonListOf(courseTitle)
                originParams["courseId"] = singletonListOf(courseId)
                MapUtils.asMutableMap(afEvent.params)
            }
        }
    }
}

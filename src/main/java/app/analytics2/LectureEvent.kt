/*
 * Fills a lecture event's parameters through CourseEvent.trackCreationsLecture. sendLectureEvent
 * builds it twice: kind 0 for dispatchEvent's AnalyticsEvent and kind 1 for the AppsflyerEvent
 * that sendToAppsFlyer fills.
 */
package app.analytics2

import app.ui.helpers.copyOf

class LectureEvent(
    val eventName: String?,
    val flag: Boolean,
    val courseTitle: String,
    val courseId: String,
    val chapterName: String?,
    val chapterNumber: String?,
    val lectureName: String?,
    val lectureNumber: String?,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // kind 0 fills an AnalyticsEvent, any other kind an AppsflyerEvent
        val params = when (kind) {
            0 -> (p as AnalyticsEvent).params
            else -> (p as AppsflyerEvent).params
        }
        // The flag and all names and numbers go in unchanged; chapter and lecture fields may be
        // null.
        CourseEvent.trackCreationsLecture(params, eventName, flag, courseTitle, courseId, chapterName, chapterNumber, lectureName, lectureNumber)
        if (kind != 0) {
            params.copyOf()
        }
    }
}

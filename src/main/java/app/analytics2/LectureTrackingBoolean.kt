/*
 * Callback that fills an event's params with a quiz lecture's fields through
 * CourseEvent.trackQuizLecture.
 */
package app.analytics2

/**
 * The quiz counterpart of LectureEvent: kind 0 fills an AnalyticsEvent, any other kind an
 * AppsflyerEvent, with the quiz lecture's fields (a null flag is left out).
 */
class LectureTrackingBoolean(
    val eventName: String?,
    val flag: Boolean?,
    val courseTitle: String,
    val courseId: String,
    val chapterName: String,
    val chapterNumber: String,
    val lectureName: String,
    val lectureNumber: String,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p: Any) {
        // kind picks the cast: 0 expects an AnalyticsEvent, any other value an AppsflyerEvent. A
        // mismatched argument throws ClassCastException.
        val params = when (kind) {
            0 -> (p as AnalyticsEvent).params
            else -> (p as AppsflyerEvent).params
        }
        CourseEvent.trackQuizLecture(params, eventName, flag, courseTitle, courseId, chapterName, chapterNumber, lectureName, lectureNumber)
    }
}

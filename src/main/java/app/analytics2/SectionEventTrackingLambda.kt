/*
 * Forwards chapter action details, including course, section, downloader, teacher and the optional
 * lists, to ClassroomEvent.trackChapterAction.
 */
package app.analytics2

class SectionEventTrackingLambda(
    val courseId: String?,
    val chapterId: String,
    val sectionId: String,
    val downloader: String,
    val teacher: String,
    val fromUnit: List<String>?,
    val tokenId: List<String>?,
    val action: String?,
    val location: Int
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        // Location 0 fills an AnalyticsEvent's params and any other value fills an
        // AppsflyerEvent's. The argument list is identical in both cases, and a wrong event type
        // throws ClassCastException.
        when (location) {
            0 -> (event as AnalyticsEvent).let {
                ClassroomEvent.trackChapterAction(
                    it.params,
                    courseId, chapterId, sectionId, downloader, teacher,
                    fromUnit, tokenId, action
                )
            }
            else -> (event as AppsflyerEvent).let {
                ClassroomEvent.trackChapterAction(
                    it.params,
                    courseId, chapterId, sectionId, downloader, teacher,
                    fromUnit, tokenId, action
                )
            }
        }
    }
}

/*
 * A multi-purpose callback whose kind picks both the input type and the meaning of chapterId and
 * courseId. Depending on kind, it does classroom tracking, writes search-bar or action params, or
 * tests a history entry for a match.
 */
package app.analytics2

import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory

class NoteTabTrackingLambda(
    val chapterId: String,
    val courseId: String,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        // Kinds 4 and 5 report a chapter-list click, and kinds 0 and 1 report a note-tab click.
        // The even kind writes into an AnalyticsEvent and the odd kind into an AppsflyerEvent.
        when (kind) {
            4 -> ClassroomEvent.trackClassroom(
                    (event as AnalyticsEvent).params,
                    "clickChapterList",
                    "chapterList",
                    chapterId,
                    courseId)
            5 -> {
                ClassroomEvent.trackClassroom(
                        (event as AppsflyerEvent).params,
                        "clickChapterList",
                        "chapterList",
                        chapterId,
                        courseId)
            }
            0 -> ClassroomEvent.trackClassroom(
                    (event as AnalyticsEvent).params,
                    "clickNoteTab",
                    "note",
                    chapterId,
                    courseId)
            1 -> {
                ClassroomEvent.trackClassroom(
                        (event as AppsflyerEvent).params,
                        "clickNoteTab",
                        "note",
                        chapterId,
                        courseId)
            }
            2 -> {
                val map = (event as AnalyticsEvent).params
                // In this branch chapterId holds the sub-location and courseId holds the searched
                // word.
                map["location"] = "searchBar"
                map["subLocation"] = chapterId
                map["word"] = courseId
            }
            3 -> {
                val map = (event as AnalyticsEvent).params
                map["action"] = chapterId
                map["location"] = courseId
            }
            else -> return (event as MyHistory).let { it.userId == chapterId && it.keyword == courseId }
        }
        // Kinds 0 to 5 fall through to return Unit. Only the else branch, which takes a MyHistory,
        // returns a Boolean: true when its userId equals chapterId and its keyword equals
        // courseId.
        return Unit
    }
}

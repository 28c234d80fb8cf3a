/*
 * Fills a note event from a single note's id, tag, type and name, with the mode choosing both the
 * action and the event type. Modes 0 to 8 pair up as AnalyticsEvent on the even value and
 * AppsflyerEvent on the odd one. Any mode outside 0 to 8, such as 9, 10 or -1, falls to the
 * AppsFlyer editNote branch. The note-action modes wrap each value with singletonListOf before
 * calling trackNoteAction, while modes 2 and 3 pass the plain strings to trackLectureClick. The
 * AppsFlyer note-action branches finish with CourseEvent.copyParams.
 */
package app.analytics2

import app.ui.helpers.MapUtils
import app.ui.screens.singletonListOf

/** Tracks a note event; [mode] selects the note action and whether an analytics or an AppsFlyer event is filled. */
class NoteListAction(val pageType: String, val pageId: String, val idList: String, val tagList: String, val typeList: String, val nameList: String, val mode: Int) :
    ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Modes 0 and 1 report "copyNote". The action name sits in the argument slot that
            // NoteListEventAction fills with its pageName, and the four values go in as
            // one-element lists.
            0 -> CourseEvent.trackNoteAction(
                (p1 as AnalyticsEvent).params,
                "copyNote",
                pageType,
                pageId,
                singletonListOf(idList),
                singletonListOf(tagList),
                singletonListOf(typeList),
                singletonListOf(nameList),
            )
            1 -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNoteAction(
                    params,
                    "copyNote",
                    pageType,
                    pageId,
                    singletonListOf(idList),
                    singletonListOf(tagList),
                    singletonListOf(typeList),
                    singletonListOf(nameList),
                )
                // copyParams runs after trackNoteAction, on the params that call has already
                // filled.
                CourseEvent.copyParams(params)
            }
            // Modes 2 and 3 report a lecture click and pass idList, tagList, typeList and nameList
            // as plain strings rather than as lists.
            2 -> CourseEvent.trackLectureClick(
                (p1 as AnalyticsEvent).params,
                pageType,
                pageId,
                idList,
                tagList,
                typeList,
                nameList,
            )
            3 -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackLectureClick(
                    params,
                    pageType,
                    pageId,
                    idList,
                    tagList,
                    typeList,
                    nameList,
                )
                // Mode 3 ends with MapUtils.commonParams, whereas the other AppsFlyer branches in
                // this class end with CourseEvent.copyParams.
                MapUtils.commonParams(params)
            }
            // Modes 4 and 5 report "clickNote" with the same arguments as the copy modes.
            4 -> CourseEvent.trackNoteAction(
                (p1 as AnalyticsEvent).params,
                "clickNote",
                pageType,
                pageId,
                singletonListOf(idList),
                singletonListOf(tagList),
                singletonListOf(typeList),
                singletonListOf(nameList),
            )
            5 -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNoteAction(
                    params,
                    "clickNote",
                    pageType,
                    pageId,
                    singletonListOf(idList),
                    singletonListOf(tagList),
                    singletonListOf(typeList),
                    singletonListOf(nameList),
                )
                CourseEvent.copyParams(params)
            }
            // Modes 6 and 7 report "deleteNote" in the same way.
            6 -> CourseEvent.trackNoteAction(
                (p1 as AnalyticsEvent).params,
                "deleteNote",
                pageType,
                pageId,
                singletonListOf(idList),
                singletonListOf(tagList),
                singletonListOf(typeList),
                singletonListOf(nameList),
            )
            7 -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNoteAction(
                    params,
                    "deleteNote",
                    pageType,
                    pageId,
                    singletonListOf(idList),
                    singletonListOf(tagList),
                    singletonListOf(typeList),
                    singletonListOf(nameList),
                )
                CourseEvent.copyParams(params)
            }
            // Mode 8 reports "editNote" on an AnalyticsEvent. The else branch below then takes
            // every unmatched mode value and treats the argument as an AppsflyerEvent.
            8 -> CourseEvent.trackNoteAction(
                (p1 as AnalyticsEvent).params,
                "editNote",
                pageType,
                pageId,
                singletonListOf(idList),
                singletonListOf(tagList),
                singletonListOf(typeList),
                singletonListOf(nameList),
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNoteAction(
                    params,
                    "editNote",
                    pageType,
                    pageId,
                    singletonListOf(idList),
                    singletonListOf(tagList),
                    singletonListOf(typeList),
                    singletonListOf(nameList),
                )
                CourseEvent.copyParams(params)
            }
        }
    }
}

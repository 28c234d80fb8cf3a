/*
 * Fills a note event from whole lists of ids, tags, types and keys, forwarding the page name, page
 * id and source to CourseEvent.trackNoteAction. Mode 0 casts the argument to AnalyticsEvent. Other
 * modes cast it to AppsflyerEvent and then call CourseEvent.copyParams on the filled params.
 */
package app.analytics2

class NoteListEventAction(val pageName: String, val pageId: String, val source: String, val idList: ArrayList<String>, val tagList: ArrayList<String>, val typeList: ArrayList<String>, val keyList: ArrayList<String>, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> CourseEvent.trackNoteAction(
                (p1 as AnalyticsEvent).params,
                pageName,
                pageId,
                source,
                idList,
                tagList,
                typeList,
                keyList,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackNoteAction(
                    params,
                    pageName,
                    pageId,
                    source,
                    idList,
                    tagList,
                    typeList,
                    keyList,
                )
                CourseEvent.copyParams(params)
            }
        }
    }
}

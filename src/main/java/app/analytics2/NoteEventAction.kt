/*
 * Fills a quiz-lecture event with page, module and card identifiers through
 * CourseEvent.trackQuizLecture, passing the nullable enabled flag along unchanged.
 */
package app.analytics2

import app.ui.helpers.MapUtils

class NoteEventAction(val pageName: String, val enabled: Boolean?, val pageId: String, val pageType: String, val moduleName: String, val moduleId: String, val cardId: String, val cardType: String, val mode: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        // Mode 0 casts the argument to AnalyticsEvent. Any other mode casts it to AppsflyerEvent
        // and then calls MapUtils.commonParams on the filled params. Passing the wrong event type
        // for the mode makes the cast throw.
        when (mode) {
            0 -> CourseEvent.trackQuizLecture(
                (p1 as AnalyticsEvent).params,
                pageName,
                enabled,
                pageId,
                pageType,
                moduleName,
                moduleId,
                cardId,
                cardType,
            )
            else -> {
                val params = (p1 as AppsflyerEvent).params
                CourseEvent.trackQuizLecture(
                    params,
                    pageName,
                    enabled,
                    pageId,
                    pageType,
                    moduleName,
                    moduleId,
                    cardId,
                    cardType,
                )
                MapUtils.commonParams(params)
            }
        }
    }
}

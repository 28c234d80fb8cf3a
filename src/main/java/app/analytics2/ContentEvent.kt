/*
 * Event kinds that carry an index besides the name.
 */
package app.analytics2

/** Tracking event with a name and an index: the explore tab's "more" of articles and of live events. */
class ContentEvent(eventName: String, val index: Int) : EventType(eventName) {
    companion object {
        /**
         * Index 0: the articles' "more".
         */
        val CLICK_MORE_CONTENTS = ContentEvent("ClickMoreContents", 0) // the articles' "more"
        /**
         * Index 1: the live events' "more".
         */
        val CLICK_MORE_LIVE_EVENTS = ContentEvent("ClickMoreLiveEvents", 1) // the live events' "more"
    }
}

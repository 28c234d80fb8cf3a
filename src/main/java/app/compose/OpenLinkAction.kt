package app.compose

import android.content.Context
import android.net.Uri
import app.analytics2.ClassroomEvent
import app.explore.ExploreViewModel

/**
 * Kind 0 opens the contents page and any other value opens the live-events page. Each sends its
 * analytics event before opening.
 */
class OpenLinkAction(
    private val host: ExploreViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                host.analyticsManager.dispatchEvent(ClassroomEvent.CLICK_ARTICLE_CARD) { params["location"] = "homepageMore"; params["subLocation"] = "article" }
                val uri = Uri.parse("https://learn.example/contents")
                // The context given at construction is used, not the application context.
                host.openUri(context, uri)
            }
            else -> {
                host.analyticsManager.dispatchEvent(ClassroomEvent.CLICK_LIVE_EVENT_CARD) { params["location"] = "homepageMore"; params["subLocation"] = "liveEvents" }
                val uri = Uri.parse("https://learn.example/live-events")
                host.openUri(context, uri)
            }
        }
    }
}

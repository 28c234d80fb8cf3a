/*
 * Sends a content analytics event tagged with location and subLocation parameters, then opens a
 * fixed link through host.openUri, one link per kind.
 */
package app.compose

import android.content.Context
import android.net.Uri
import app.analytics2.ContentEvent
import app.explore.ExploreViewModel

class OpenLinkAction(
    private val host: ExploreViewModel,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 reports a more-contents click with subLocation article; any other kind reports a
        // more-live-events click with subLocation liveEvents and opens the live-events link.
        when (kind) {
            0 -> {
                host.analyticsManager.dispatchEvent(ContentEvent.CLICK_MORE_CONTENTS) { params["location"] = "homepageMore"; params["subLocation"] = "article" }
                val uri = Uri.parse("https://learn.example/contents")
                host.openUri(context, uri)
            }
            else -> {
                host.analyticsManager.dispatchEvent(ContentEvent.CLICK_MORE_LIVE_EVENTS) { params["location"] = "homepageMore"; params["subLocation"] = "liveEvents" }
                val uri = Uri.parse("https://learn.example/live-events")
                host.openUri(context, uri)
            }
        }
    }
}

/*
 * Handles a tap on a home card of one of three types, picked by kind: articles, live events or
 * banners. Each branch casts the tapped object to its card type, dispatches a classroom analytics
 * event and only then opens a link through host.openUri.
 */
package app.compose

import android.content.Context
import android.net.Uri
import app.analytics2.BannerTrackingLambda
import app.analytics2.ClassroomEvent
import app.articles.ArticleCardProps
import app.comment.ModelMapper
import app.explore.ExploreViewModel

class HomeItemClick(
    private val host: ExploreViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if o is not an ArticleCardProps, so kind must match the cards
                // this callback is attached to.
                val item = o as ArticleCardProps
                host.analyticsManager.dispatchEvent(ClassroomEvent.CLICK_ARTICLE_CARD, ModelMapper(4))
                val uri = Uri.parse("https://learn.example/contents/articles/" + item.articleId)
                host.openUri(context, uri)
            }
            1 -> {
                val item = o as HorizontalLiveCardProps
                host.analyticsManager.dispatchEvent(ClassroomEvent.CLICK_LIVE_EVENT_CARD, ModelMapper(5))
                val uri = Uri.parse("https://learn.example/live-events/" + item.liveId)
                host.openUri(context, uri)
            }
            else -> {
                val item = o as BannerProps
                host.analyticsManager.dispatchEvent(
                    ClassroomEvent.CLICK_BANNER,
                    BannerTrackingLambda(item.title, item.bannerId, item.link.toString()),
                )
                // Banners carry their own link, which is also sent as text in the tracking
                // payload; it is opened with the application context rather than the given one.
                host.openUri(context.applicationContext, item.link)
            }
        }
    }
}

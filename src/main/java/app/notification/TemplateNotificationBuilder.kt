/*
 * Posts a notification for a message whose payload has already been parsed into a
 * NotificationResponse. build first records in the event tracker and its shared preferences that a
 * new, unsynced notification exists. It then maps the template name to a navigation destination
 * with arguments and turns that into a deep-link task stack, falling back to a plain MainActivity
 * launch. Finally it fills a NotificationCompat builder with the response text, the template's
 * channel and an optional large icon, and posts through service.repository.manager.
 */
package app.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDirections
import com.google.firebase.messaging.RemoteMessage
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import com.belvalia.belvalia.util.notification.BelvaliaFcmService
import app.di.ActionToClassroom
import app.di.ActionToWeldeLio
import app.di.ActionToOneShotWebView
import app.zentenia.ActionToReviews

/**
 * Template message builder.
 */
class TemplateNotificationBuilder(
    private val service: BelvaliaFcmService,
    private val response: NotificationResponse,
    private val message: RemoteMessage
) {

    /**
     * Builds the notification for a template message and posts it.
     */
    suspend fun build() {
        // These flags are set before anything else, so they hold even if image loading or posting
        // fails afterwards.
        service.eventTracker.setHasNewNotification(true)
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        service.eventTracker.sharedPreferences.edit()
            .putBoolean("has_unsynced_notification", true)
            .apply()
        val notificationManager = service.repository
        val clock = SystemClock.elapsedRealtime().toInt()
        val name = response.templateName
        // Navigation destination id with its arguments; null when the template is unknown
        val dest: Pair<Int, NavDirections>? = when (name) {
            // This when is used as a value and has no else branch, so every template name must be
            // covered. A new template subtype needs its own branch here.
            CourseNotificationTemplate -> {
                // A missing id becomes an empty string. The destination is still built with it
                // instead of falling back to MainActivity.
                val courseId = response.courseId.orEmpty()
                R.id.classroomFragment to ActionToClassroom(courseId, "", "")
            }
            CommentReplyTemplate -> {
                val courseId = response.courseId.orEmpty()
                val answerId = response.commentId.orEmpty()
                R.id.weldeLioFragment to ActionToWeldeLio(courseId, "", "", answerId, false)
            }
            // These three names share one web view destination, built from the course id.
            CourseUrlTemplate, CourseUrlAltTemplate, CourseUrlOtherTemplate -> {
                val courseId = response.courseId.orEmpty()
                val url = "https://learning.example/courses/$courseId"
                R.id.oneShotWebViewFragment to ActionToOneShotWebView(url)
            }
            CreationTemplate, CreationLikeTemplate, CreationShareTemplate, CreationCommentTemplate -> {
                val creationId = response.creationId.orEmpty()
                val url = "https://learning.example/creations/$creationId"
                R.id.oneShotWebViewFragment to ActionToOneShotWebView(url)
            }
            CourseNoteTemplate -> {
                val courseId = response.courseId.orEmpty()
                R.id.reviewFragment to ActionToReviews(courseId)
            }
            ClassroomDiscussionTemplate, ClassroomDiscussionAltTemplate -> {
                val courseId = response.courseId.orEmpty()
                val url = "https://learning.example/classroom/$courseId/discussions"
                R.id.oneShotWebViewFragment to ActionToOneShotWebView(url)
            }
            is UnknownTemplateName -> null
        }
        val context = notificationManager.context
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        // NavDeepLinkBuilder returns the intents for the whole back stack, from the graph's start
        // destination down to the chosen one.
        val intentRef = dest?.let { (destinationId, directions) ->
            val intents = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_navigation)
                .setDestination(destinationId, directions.arguments)
                .createTaskStackBuilder()
                .intents
            // The extras go on every intent in the stack, so whichever activity handles the launch
            // can read the notification id and the template name.
            val extras = bundleOf(
                "belvalia.intent.extra.notificationId" to response.id,
                "belvalia.intent.extra.notifierKey" to response.templateName.name
            )
            for (intent in intents) {
                intent.putExtras(extras)
            }
            // getActivities starts the whole intent array as a new stack. The fallback after the
            // elvis carries no extras.
            PendingIntent.getActivities(context, clock, intents, flags)
        } ?: PendingIntent.getActivity(context, clock, Intent(context, MainActivity::class.java), flags)
        val text0 = response.message
        val title0 = response.title
        // Unknown templates use the channel id given by UnknownTemplateName, which matches
        // NotificationChannelManager.defaultChannelId.
        val builder0 = NotificationCompat.Builder(service, name.channelId)
        with(builder0) {
            setStyle(NotificationCompat.BigTextStyle().bigText(text0))
            setContentText(text0)
            setContentTitle(title0)
            setSmallIcon(R.drawable.ic_stat_name)
            setColor(ContextCompat.getColor(service, R.color.hh_orange_100))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setContentIntent(intentRef)
            setWhen(message.sentTime)
            setAutoCancel(true)
        }
        val url = response.imageUrl
        // A null or absent image URL yields a null Uri, which is passed to loadBitmap.
        val uri = url?.let(Uri::parse)
        val large: Bitmap? = service.loadBitmap(uri, true)
        // Only the large icon is set. The expanded view stays BigTextStyle even when an image
        // loads.
        large?.let(builder0::setLargeIcon)
        val manager = service.repository.manager
        // With a fixed id of 0, messages that share a collapseId replace one another in the shade.
        val tag = response.collapseId
        val id = 0
        val value = builder0.build()
        manager.notify(tag, id, value)
    }
}

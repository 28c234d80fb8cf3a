/*
 * Turns an incoming FCM message that carries a notification payload into a posted system
 * notification. build() copies every entry of the data map into extras on a MainActivity intent
 * and wraps it in a one-shot, immutable PendingIntent. It then picks a channel and fills a
 * NotificationCompat builder from the payload, shows a picture when loadBitmap returns one, and
 * posts through service.repository.manager. The channel fallback and the manager both come from
 * service.repository.
 */
package app.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.belvalia.belvalia.util.notification.BelvaliaFcmService

/**
 * Builder for messages that carry an FCM notification payload.
 */
class DataNotificationBuilder(
    private val service: BelvaliaFcmService,
    private val message: RemoteMessage
) {

    /**
     * Builds the notification from the message payload and posts it.
     */
    suspend fun build() {
        val intent = Intent(service, MainActivity::class.java)
        // Brings an already running MainActivity to the front of its task instead of starting
        // another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        for ((key, value) in message.data) {
            intent.putExtra(key, value)
        }
        val flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        // Milliseconds since boot, narrowed to Int, serve as the request code. PendingIntents
        // created at different moments therefore stay separate, and each notification keeps its
        // own extras, because extras alone do not distinguish PendingIntents.
        val clock = SystemClock.elapsedRealtime().toInt()
        val intentRef = PendingIntent.getActivity(service, clock, intent, flags)
        // The !! throws when the message has only a data payload, so build is only for messages
        // whose notification part is present.
        val notification0 = message.notification!!
        // An empty channel id is treated like a missing one, so both fall back to
        // defaultChannelId.
        val channel = notification0.channelId?.takeIf(String::isNotEmpty)
        val channelId = channel ?: service.repository.defaultChannelId
        val tag = notification0.tag
        val builder0 = NotificationCompat.Builder(service, channelId)
        with(builder0) {
            setContentText(notification0.body)
            setContentTitle(notification0.title)
            setSmallIcon(R.drawable.ic_stat_name)
            setColor(ContextCompat.getColor(service, R.color.hh_orange_100))
            setPriority(notification0.notificationPriority ?: NotificationCompat.PRIORITY_DEFAULT)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            setContentIntent(intentRef)
            // A sticky payload keeps the notification after it is tapped; otherwise tapping
            // dismisses it.
            setAutoCancel(!notification0.sticky)
            setWhen(message.sentTime)
        }
        val uri = notification0.imageUrl
        val large: Bitmap? = service.loadBitmap(uri, false)
        // With no bitmap, the body is shown as expanded text. Otherwise the image becomes the
        // large icon and the big picture, and bigLargeIcon(null) hides the small thumbnail in the
        // expanded view.
        if (large == null) {
            builder0.setStyle(NotificationCompat.BigTextStyle().bigText(notification0.body))
        } else {
            builder0.setLargeIcon(large)
            builder0.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(large)
                    .bigLargeIcon(null as Bitmap?)
            )
        }
        val manager = service.repository.manager
        // With a fixed id of 0, the tag alone tells notifications apart. A later message with the
        // same tag, or another untagged one, replaces the earlier notification.
        val id = 0
        val value = builder0.build()
        manager.notify(tag, id, value)
    }
}

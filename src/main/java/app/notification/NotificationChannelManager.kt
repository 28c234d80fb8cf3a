/*
 * Creates the app's notification channel group and channels once, when the class is constructed.
 * It exposes the NotificationManagerCompat and the default channel id to the notification
 * builders. Kotlin runs property initializers and init blocks in declaration order. The lazy
 * delegates are therefore in place before init calls setupNotificationChannel, which reads both
 * manager and defaultChannelId.
 */
package app.notification

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationChannelGroupCompat
import androidx.core.app.NotificationManagerCompat
import android.app.Application
import com.belvalia.belvalia.R

/**
 * Notification channel manager.
 */
class NotificationChannelManager(
    val context: Application
) {

    /**
     * The Lazy object is kept separately and exposed through the manager delegate below. Its first
     * read, inside init, creates the NotificationManagerCompat.
     */
    private val managerLazy = lazy { getLocalManager() }

    val manager by managerLazy

    /**
     * Default channel id.
     */
    val defaultChannelId: String by lazy { "9999_default" }

    /**
     * This must stay below the property declarations above. If it were moved higher, their
     * delegates would still be null when setup runs.
     */
    init {
        setupNotificationChannel(manager)
    }

    private fun getLocalManager(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * Notification channel setup.
     */
    private fun setupNotificationChannel(manager: NotificationManagerCompat) {
        // A missing default channel replaces the FCM fallback channel
        if (manager.getNotificationChannelCompat(defaultChannelId) == null) {
            // The delete only happens on the run that finds the default channel missing. On later
            // constructions the default channel exists, and this branch is skipped.
            manager.deleteNotificationChannel("fcm_fallback_notification_channel")
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(defaultChannelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(context.getString(R.string.notification_channel_default))
                    .build()
            )
        }
        // The group must be created before the channels below, because each of them references
        // group.id.
        val group = NotificationChannelGroupCompat.Builder("0000_group_belvalia")
            .setName(context.getString(R.string.notification_channel_group))
            .build()
        manager.createNotificationChannelGroupsCompat(listOf(group))
        // This runs on every construction. Android keeps user-changed settings on channels that
        // already exist, so repeated calls mainly refresh names, for example after a locale
        // change.
        manager.createNotificationChannelsCompat(
            listOf(
                NotificationChannelCompat.Builder("0001_channel_announcement", NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setGroup(group.id)
                    .setName(context.getString(R.string.channel_announcement))
                    .build(),
                NotificationChannelCompat.Builder("0002_channel_interaction", NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setGroup(group.id)
                    .setName(context.getString(R.string.channel_interaction))
                    .build(),
                NotificationChannelCompat.Builder("0003_channel_system", NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setGroup(group.id)
                    .setName(context.getString(R.string.channel_system))
                    .build(),
                NotificationChannelCompat.Builder("0004_channel_campaign", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setGroup(group.id)
                    .setName(context.getString(R.string.channel_campaign))
                    .build(),
                NotificationChannelCompat.Builder("0005_channel_reminder", NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setGroup(group.id)
                    .setName(context.getString(R.string.channel_reminder))
                    .build()
            )
        )
    }
}

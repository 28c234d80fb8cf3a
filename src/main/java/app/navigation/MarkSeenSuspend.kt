/*
 * Sends the given time to the notification API as an ISO string under seenTime, then clears the
 * has_unsynced_notification preference.
 */
package app.navigation

import app.repository.NotificationCountRepository
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment
import app.core2.DateTimeUtils
import java.time.ZonedDateTime

suspend fun markSeen(fragment: NotificationListFragment, time: ZonedDateTime) {
	try {
		val repository: NotificationCountRepository = fragment.getNotificationViewModel().repository
		val iso: String =
			DateTimeUtils.formatIso(time)
		repository.notificationApi.markNotificationsSeen(mapOf(Pair("seenTime", iso)))
		// Runs only after the API call returns. If anything throws, the flag stays set and the
		// error goes to jg.c_2.a.e.
		fragment.getNotificationViewModel().preferences.sharedPreferences.edit().apply {
			putBoolean(
				"has_unsynced_notification",
				false
			)
		}.apply()
	} catch (t: Throwable) {
		jg.c_2.a.e(t)
	}
}

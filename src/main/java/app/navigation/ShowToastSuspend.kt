/*
 * Suspends while a snackbar shows the fragment's error_more_notification text without an action,
 * resuming once it is dismissed.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import com.belvalia.belvalia.R
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment

suspend fun showToast(snackbarHostState: SnackbarHostState, fragment: NotificationListFragment) {
    snackbarHostState.showSnackbar(fragment.getString(R.string.error_more_notification), null)
}

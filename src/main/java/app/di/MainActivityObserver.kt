package app.di

import androidx.lifecycle.Observer
import com.belvalia.belvalia.MainActivity
import com.belvalia.belvalia.R
import com.belvalia.belvalia.data.apiresponses.AppUpdateType
import com.belvalia.belvalia.data.apiresponses.VersionInfoResponse

/**
 * Type 0 ignores the value, type 1 toggles a nav badge, and any other type handles version info.
 */
class MainActivityObserver(private val ai_context: MainActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // The value is ignored
            0 -> {}
            1 -> {
                // The value must be a non-null Boolean or the cast throws.
                val visible = value as Boolean
                // Show or hide the notification nav item's badge, creating it when missing; the
                // badge is created once and kept, so later changes update the same badge.
                val badge = ai_context.binding.navView.getOrCreateBadge(R.id.notificationFragment)
                badge.isVisible = visible
            }
            else -> {
                val response = value as VersionInfoResponse
                val status = response.status
                when (status) {
                    // Only FORCE and RECOMMEND open the update dialog; other statuses do nothing.
                    AppUpdateType.FORCE, AppUpdateType.RECOMMEND -> ai_context.showAppUpdateDialog(status)
                    else -> {}
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return hashCode() == (other?.hashCode() ?: 0)
    }
}

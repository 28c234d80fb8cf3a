package app.di

import androidx.lifecycle.Observer
import com.google.android.material.navigation.d_2
import com.belvalia.belvalia.MainActivity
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
                // Show or hide the badge of nav item 2131362541, creating it when missing
                val menuView = ai_context.binding.navView.l0
                val badges = menuView.C0
                // The badge is created once and stored, so later changes update the same badge.
                var badge = badges.get(2131362541) as c8.a_2?
                if (badge == null) {
                    badge = c8.a_2(menuView.context, null)
                    badges.put(2131362541, badge)
                }
                // If no item view has this id, the badge stays stored but is not attached.
                var itemView: d_2? = null
                val itemViews = menuView.p0
                if (itemViews != null) {
                    for (item in itemViews) {
                        if (item.id == 2131362541) {
                            itemView = item
                            break
                        }
                    }
                }
                itemView?.setBadge(badge)
                val state = badge.l0
                // The flag goes into both state objects before the badge itself is shown or
                // hidden.
                state.a.A0 = visible
                state.b.A0 = visible
                badge.setVisible(visible, false)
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

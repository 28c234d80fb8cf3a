/*
 * Describes navigation to the announcement detail destination. The action id is fixed, and each
 * read of arguments builds a new Bundle holding the announcement id, title and purchase flag under
 * fixed keys.
 */
package announcement

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToAnnouncementDetail(
        private val announcementId: String,
        private val title: String,
        private val isBought: Boolean,
    ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_announcement_detail

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("announcementId", this@NavigateToAnnouncementDetail.announcementId)
            putString("title", this@NavigateToAnnouncementDetail.title)
            putBoolean("isBought", this@NavigateToAnnouncementDetail.isBought)
        }
    }
}

/*
 * Rebuilds the detail screen's navigation arguments from a Bundle. Absent keys get defaults, while
 * keys that are present but hold null are rejected.
 */
package announcement

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AnnouncementDetailFragmentArgs(
    public val announcementId: String, public val title: String, public val isBought: Boolean
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AnnouncementDetailFragmentArgs {
            val announcementId: String
            // The bundle's class loader is set before the first lookup. A missing announcementId
            // becomes an empty string, and a present null throws IllegalArgumentException.
            if (!bundle.apply { classLoader = AnnouncementDetailFragmentArgs::class.java.classLoader }.containsKey("announcementId")) announcementId = ""
            else {
                announcementId = bundle.getString("announcementId")
                    ?: throw IllegalArgumentException("Argument \"announcementId\" is marked as non-null but was passed a null value.")
            }
            var title = ""
            if (bundle.containsKey("title")) {
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            }
            var isBought = false
            // isBought defaults to false. getBoolean returns a primitive, so no null check applies
            // here.
            if (bundle.containsKey("isBought")) isBought = bundle.getBoolean("isBought")
            return AnnouncementDetailFragmentArgs(announcementId, title, isBought)
        }
    }
}

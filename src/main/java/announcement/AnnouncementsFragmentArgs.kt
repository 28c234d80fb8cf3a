/*
 * Rebuilds the announcements screen arguments from a navigation Bundle. A missing courseId becomes
 * an empty string, and a courseId key holding null throws. A missing isBought reads as false.
 */
package announcement

import android.os.Bundle
import androidx.navigation.NavArgs

data class AnnouncementsFragmentArgs(
    val courseId: String,
    val isBought: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnnouncementsFragmentArgs {
            bundle.setClassLoader(AnnouncementsFragmentArgs::class.java.classLoader)
            return AnnouncementsFragmentArgs(
                if (bundle.containsKey("courseId")) bundle.getString("courseId")
                    ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.") else "",
                bundle.containsKey("isBought") && bundle.getBoolean("isBought")
            )
        }
    }
}

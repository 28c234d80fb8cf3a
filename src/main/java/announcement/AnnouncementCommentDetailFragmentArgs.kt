/*
 * Navigation arguments for the announcement reply screen, read back from the destination's Bundle.
 */
package announcement

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of a reply to an announcement (navigate_to_announcement_comment_detail): the
 * reply, the one to edit, the course and its owner, and the announcement with its title (empty:
 * loaded from the server).
 */
data class AnnouncementCommentDetailFragmentArgs(
    val courseId: String,
    val commentId: String,
    val modifyCommentId: String,
    val courseOwnerId: String,
    val announcementId: String,
    val announcementTitle: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnnouncementCommentDetailFragmentArgs {
            // Sets the class loader before any value is read, as Bundle needs for unparcelling its
            // contents.
            bundle.setClassLoader(AnnouncementCommentDetailFragmentArgs::class.java.classLoader)
            // Only commentId is required and throws IllegalArgumentException when absent. Every
            // other key falls back to "" when missing, so a bundle with just commentId "c1" gives
            // "c1" and five empty strings.
            return AnnouncementCommentDetailFragmentArgs(
                bundle.getString("courseId").orEmpty(),
                bundle.getString("commentId") ?: throw IllegalArgumentException("Required argument \"commentId\" is missing"),
                bundle.getString("modifyCommentId").orEmpty(),
                bundle.getString("courseOwnerId").orEmpty(),
                bundle.getString("announcementId").orEmpty(),
                bundle.getString("announcementTitle").orEmpty(),
            )
        }
    }
}

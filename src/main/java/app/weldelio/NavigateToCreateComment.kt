/*
 * Navigation action to the comment-creation destination; each read of arguments builds a new
 * Bundle holding both ids, with null ones stored as null.
 */
package app.weldelio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class NavigateToCreateComment(
    val courseId: String?,
    val announcementId: String?
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("courseId", this.courseId)
            bundle.putString("announcementId", this.announcementId)
            return bundle
        }

    override val actionId: Int

        get() {
            return R.id.navigateToCreateCommentAction
        }
}

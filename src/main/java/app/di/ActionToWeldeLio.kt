/*
 * Navigation action carrying a course id, optional title, preview URL, comment detail id and an
 * isFromClassroom flag as Bundle arguments under its action id; equals stays data-class generated,
 * while hashCode and toString are written by hand over the same five fields.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.belvalia.belvalia.R

data class ActionToWeldeLio(
    val courseId: String,
    val title: String?,
    val previewUrl: String?,
    val commentDetailId: String?,
    val isFromClassroom: Boolean
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("courseId", courseId)
        putString("title", title)
        putString("previewUrl", previewUrl)
        putBoolean("isFromClassroom", isFromClassroom)
        putString("commentDetailId", commentDetailId)
    }
    override val actionId: Int get() = R.id.action_to_weldeLio

    // Hashing and printing use isFromClassroom before commentDetailId, unlike the constructor order.
    override fun hashCode(): Int {
        // Example: with title, previewUrl and commentDetailId null and isFromClassroom false, the
        // steps give 923521*h + 38347, where h is courseId.hashCode() and the sum wraps on Int
        // overflow, since each null adds 0 and false hashes to 1237.
        var result = courseId.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (previewUrl?.hashCode() ?: 0)
        result = result * 31 + isFromClassroom.hashCode()
        result = result * 31 + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, " +
            "isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
}

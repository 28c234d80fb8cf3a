/*
 * Navigation directions for R.id.action_to_weldeLio carrying a course id, optional title, preview
 * URL and comment detail id, and an isFromClassroom flag, rebuilt into a new Bundle on each read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ActionToWeldeLio(
        val courseId: String,
        val title: String?,
        val previewUrl: String?,
        val commentDetailId: String?,
        val isFromClassroom: Boolean
        ) : NavDirections {
override val actionId: Int
        get() = R.id.action_to_weldeLio

    override val arguments: Bundle
        get() = Bundle().apply {
                putString("courseId", courseId)
                putString("title", title)
                putString("previewUrl", previewUrl)
                putBoolean("isFromClassroom", isFromClassroom)
            putString("commentDetailId", commentDetailId)
        }

    // Hash and text list isFromClassroom before commentDetailId, unlike the constructor.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with nulls adding 0; it
        // covers the same five properties as the generated equals, so equal instances hash alike.
        var result = courseId.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (previewUrl?.hashCode() ?: 0)
        result = result * 31 + isFromClassroom.hashCode()
        result = result * 31 + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
}

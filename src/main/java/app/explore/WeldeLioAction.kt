/*
 * Describes navigation from the catalog to the course screen, packing a course id, an optional
 * title, preview URL and comment detail id, and a classroom flag into the argument Bundle.
 */
package app.explore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class WeldeLioAction(
    val courseId: String,
    val title: String?,
    val previewUrl: String?,
    val commentDetailId: String?,
    val isFromClassroom: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_CatalogFragment_to_weldeLioFragment

    /**
     * Each read builds a fresh Bundle, and a null string is stored as null under its key.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            putString("title", title)
            putString("previewUrl", previewUrl)
            putBoolean("isFromClassroom", isFromClassroom)
            putString("commentDetailId", commentDetailId)
        }

    // Hashes isFromClassroom before commentDetailId, in the argument order.
    override fun hashCode(): Int {
        // Uses the same five properties as the generated equals, so equal actions hash alike; for
        // example, with every nullable field null and isFromClassroom false, the result is
        // courseId.hashCode() * 923521 + 38347, with Int overflow wrapping.
        var result = courseId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + isFromClassroom.hashCode()
        result = 31 * result + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the fields in the Bundle order, with isFromClassroom before commentDetailId.
     */
    override fun toString(): String =
        "ActionToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, " +
            "isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
}

/*
 * A navigation action that carries a course id, an optional title, preview URL and comment-detail
 * id, and a classroom flag to the weldeLio destination. Navigation reads actionId and the
 * arguments Bundle, while equals stays the data-class default over all five properties.
 */
package app.course

import androidx.navigation.NavDirections
import android.os.Bundle
import com.belvalia.belvalia.R

data class NavigateToWeldeLio(
    val courseId: String,
    val title: String?,
    val previewUrl: String?,
    val commentDetailId: String?,
    val isFromClassroom: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_CatalogFragment_to_weldeLioFragment

    override val arguments: Bundle get() {
        // A new Bundle is built on every read, and null optional values are stored under their
        // keys as nulls.
        val args = Bundle()
        args.putString("courseId", this.courseId)
        args.putString("title", this.title)
        args.putString("previewUrl", this.previewUrl)
        args.putBoolean("isFromClassroom", this.isFromClassroom)
        args.putString("commentDetailId", this.commentDetailId)
        return args
    }

    // Hashing and text use argument order: isFromClassroom comes before commentDetailId.
    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, with nulls adding 0, so instances
        // with equal fields hash alike.
        var result = courseId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + isFromClassroom.hashCode()
        result = 31 * result + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NavigateToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, " +
            "isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
}

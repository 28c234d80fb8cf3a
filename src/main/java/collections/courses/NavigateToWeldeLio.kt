/*
 * Carries the arguments for the navigation action given by actionId and packs them into a Bundle
 * under fixed string keys.
 */
package collections.courses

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

    /**
     * A fresh Bundle is built on each access, and a null title, previewUrl or commentDetailId is
     * stored as null under its key.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("courseId", courseId)
        bundle.putString("title", title)
        bundle.putString("previewUrl", previewUrl)
        bundle.putBoolean("isFromClassroom", isFromClassroom)
        bundle.putString("commentDetailId", commentDetailId)
        return bundle
    }

    override val actionId: Int get() = R.id.action_CatalogFragment_to_weldeLioFragment

    // Hashes and prints isFromClassroom before commentDetailId.
    override fun hashCode(): Int {
        // Follows the usual multiply-by-31 scheme with 0 for each null string, so equal instances
        // hash alike.
        var result = courseId.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (previewUrl?.hashCode() ?: 0)
        result = result * 31 + isFromClassroom.hashCode()
        result = result * 31 + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "NavigateToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, " +
            "isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
}

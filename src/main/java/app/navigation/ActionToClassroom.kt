/*
 * Carries a course id, optional title and preview URL as Bundle arguments for the classroom
 * navigation action.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

data class ActionToClassroom(
        val courseId: String,
        val title: String?,
        val previewUrl: String?
        ) : NavDirections {
override val actionId: Int
        get() = R.id.action_to_classroom

    override val arguments: Bundle
        get() = Bundle().apply {
                putString("courseId", courseId)
                // A null title or preview URL is still stored under its key, as null.
                putString("title", title)
            putString("previewUrl", previewUrl)
        }
}

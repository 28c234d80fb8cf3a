/*
 * Navigation action to the classroom destination that packs the course id and the optional title
 * and preview URL into a new Bundle on every read.
 */
package app.di

import androidx.navigation.NavDirections
import android.os.Bundle
import com.belvalia.belvalia.R

data class ActionToClassroom(
    val courseId: String,
    val title: String?,
    val previewUrl: String?
) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply {
        putString("courseId", courseId)
        putString("title", title)
        putString("previewUrl", previewUrl)
    }
    override val actionId: Int get() = R.id.action_to_classroom
}

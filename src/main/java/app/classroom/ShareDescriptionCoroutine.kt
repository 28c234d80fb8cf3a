/*
 * Joins the lecture's description blocks into one string and navigates to a destination carrying
 * it along with a resource string; a navigation error is logged instead of thrown.
 */
package app.classroom

import androidx.navigation.fragment.findNavController
import com.belvalia.belvalia.ui.classroom.ClassroomFragment
import app.compose.util2.DbUtil
import course2.Lecture
import logging.Logger2

internal suspend fun shareDescriptionCoroutine(
    lecture: Lecture,
    fragment: ClassroomFragment,
) {
    val description = DbUtil.joinContentBlocks(lecture.descriptionContentBlocks)
    try {
        fragment.findNavController().navigate(
            CallbackBundle(description, fragment.getString(2132017355)),
        )
    } catch (e: Throwable) {
        Logger2.e(e)
    }
}

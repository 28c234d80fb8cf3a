/*
 * Picks the text shown over the player's preview from the lecture's type and its free flag,
 * reading the string from the given context's resources.
 */
package classroom

import android.content.Context
import com.belvalia.belvalia.R
import course2.Lecture
import course2.ModuleItemType

object ClassroomLabels {
    /**
     * The title over the player's preview: paid lectures and quizzes share one string
     * (classroom_paid_item_label, "For course members"); free lectures, other types and no
     * lecture give an empty string.
     */
    fun getLectureLabel(context: Context, lecture: Lecture?): String = when (lecture?.type) {
        // The when subject is only non-null here, so lecture is smart-cast; a null lecture makes
        // the subject null and falls to else.
        ModuleItemType.Lecture -> if (!lecture.isLectureFree) context.getString(R.string.classroom_paid_item_label) else null
        ModuleItemType.Quiz -> context.getString(R.string.classroom_paid_item_label)
        else -> null
    }.orEmpty()
}

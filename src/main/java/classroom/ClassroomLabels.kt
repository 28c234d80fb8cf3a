package classroom

import android.content.Context
import course2.Lecture
import course2.ModuleItemType

object ClassroomLabels {
    /**
     * The title over the player's preview: paid lectures and quizzes share one string
     * (classroom_paid_item_label, "For course members"); free lectures, other types and no
     * lecture give an empty string.
     */
    fun getLectureLabel(context: Context, lecture: Lecture?): String = when (lecture?.type) {
        ModuleItemType.Lecture -> if (!lecture.isLectureFree) context.getString(2132017327) else null
        ModuleItemType.Quiz -> context.getString(2132017327)
        else -> null
    }.orEmpty()
}

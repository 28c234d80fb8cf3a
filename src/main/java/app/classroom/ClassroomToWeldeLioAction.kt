/*
 * Navigation directions to the course intro destination that carry a course id, three optional
 * strings and a flag. The arguments are packed into a Bundle under fixed keys, and equality,
 * hashing and toString cover all five values.
 */
package app.classroom

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belvalia.belvalia.R

class ClassroomToWeldeLioAction(val courseId:String,val title:String?,val previewUrl:String?,
                                   val commentDetailId:String?,val isFromClassroom:Boolean)
    : NavDirections {
    override val actionId = R.id.action_classroom_to_course_intro

    /**
     * A new Bundle is built on every read, and null strings are stored as null under their keys.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            putString("title", title)
            putString("previewUrl", previewUrl)
            putBoolean("isFromClassroom", isFromClassroom)
            putString("commentDetailId", commentDetailId)
        }

    /**
     * Two actions are equal only when all five values match; the order of the checks does not
     * affect the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassroomToWeldeLioAction) return false
        if (courseId != other.courseId) return false
        if (title != other.title) return false
        if (previewUrl != other.previewUrl) return false
        if (isFromClassroom != other.isFromClassroom) return false
        if (commentDetailId != other.commentDetailId) return false
        return true
    }

    /**
     * Each value is folded in with a multiplier of 31, and a null contributes 0. For example,
     * courseId "a" (97) gives 97, then title null gives 3007, and previewUrl null gives 93217.
     * Because it uses the same five values as equals, equal actions always hash alike.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + isFromClassroom.hashCode()
        result = 31 * result + (commentDetailId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionClassroomToWeldeLio(courseId=$courseId, title=$title, previewUrl=$previewUrl, isFromClassroom=$isFromClassroom, commentDetailId=$commentDetailId)"
    }
}

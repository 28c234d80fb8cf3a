/*
 * Screen state pairing a nullable course and comment with refreshing and login flags.
 */
package app.comment

import com.belvalia.belvalia.data.apiresponses.CommentResponse
import course2.CourseDetail

data class CommentDetailViewState(
    val course: CourseDetail?,
    val comment: CommentResponse?,
    val refreshing: Boolean,
    val isLogin: Boolean
)

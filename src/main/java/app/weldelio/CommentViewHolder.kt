/*
 * Holds a ComposeView for a comment row, the user-id LiveData, and the callbacks the row can fire:
 * favouriting, creating a comment, reporting, showing all and opening a discussion's detail.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import app.common2.ItemViewHolder
import course2.CourseDetail

class CommentViewHolder(
    val composeView: ComposeView,
    val userIdLiveData: LiveData<String>,
    val onClickFavIcon: (position: Int, commentId: String?, item: Comment?) -> Unit,
    val onClickCreateComment: (courseState: FullCourseState?) -> Unit,
    val onClickReport: (courseDetail: CourseDetail?) -> Unit,
    val showAll: (courseState: FullCourseState?) -> Unit,
    val navigateToDetail: (name: String?, courseId: String, byUserId: String, discussionId: String) -> Unit
) : ItemViewHolder(composeView)

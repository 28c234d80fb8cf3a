/*
 * Holds a ComposeView for a review row, the user-id LiveData, and callbacks for showing all,
 * reporting, writing a review, the block rule and opening a review item.
 */
package app.weldelio

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import app.common2.ItemViewHolder
import course2.CourseDetail

class ReviewViewHolder(
    val composeView: ComposeView,
    val onClickShowAll: (courseState: FullCourseState?) -> Unit,
    val userIdLiveData: LiveData<String>,
    val onClickReport: (courseDetail: CourseDetail?) -> Unit,
    val onClickWritingReview: (courseId: String?, isReviewed: Boolean) -> Unit,
    val onClickBlockRule: (courseState: FullCourseState?) -> Unit,
    val onClickReviewItem: (page: String, course: CourseDetail?) -> Unit
) : ItemViewHolder(composeView)

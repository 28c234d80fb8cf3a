/*
 * Used as a plain function value: each call builds a source from the fixed course id, the purchase
 * flag and the repository's course API.
 */
package common

import androidx.paging.PagingSource
import app.course.paging.AnnouncementPagingSource
import app.repository.LearningRepository
import com.belvalia.belvalia.data.AnnouncementProps

/**
 * The pages of a course's announcements for the pager: each call makes a new source, as the pager
 * asks for one on every refresh. isBought widens the list to what only students see.
 */
class CoursePagingSourceFactory(
    private val courseId: String,
    private val isBought: Boolean,
    private val repository: LearningRepository
) : () -> PagingSource<Int, AnnouncementProps> {
    /**
     * A source is never reused, because a paging source cannot be used again once it has been
     * invalidated.
     */
    override fun invoke(): PagingSource<Int, AnnouncementProps> =
        AnnouncementPagingSource(courseId, isBought, repository.courseApi)
}

/*
 * Gathers the course page's requests as extensions on LearningRepository and SearchHistoryStore.
 * These are one-shot flows and LiveData that emit a loading state then a result, paged flows of
 * questions and reviews, suspend calls for comments and reviews, and a review draft kept in
 * preferences. Readers mostly catch failures into states or nulls, while writers throw an
 * HttpException on a refused reply.
 */
package app.repository

import app.belvalia.InterestingCoursesState
import com.belvalia.belvalia.data.AnnouncementProps
import app.core2.toAnnouncementProps
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.course.paging.CoursePagingSource
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse
import com.belvalia.belvalia.data.apiresponses.ReviewResponse

/** Whether the logged-in user has bought the course; false without login. */
fun LearningRepository.syncBoughtCourses(courseId: String): Flow<Boolean> = flow {
    // Without a token no request is made; a failed bought-courses call throws to the collector.
    emit(sessionManager.hasToken() && courseApi.getBoughtCourses().any { it.id == courseId })
}

/** One announcement: loading, then its props or the error. */
fun LearningRepository.getCourseAnnouncement(announcementId: String): LiveData<InterestingCoursesState<AnnouncementProps>> = liveData {
    emit(InterestingCoursesState.loading())
    val reply = runCatching { courseApi.getAnnouncement(announcementId) }
    val body = reply.getOrNull()?.body()
    emit(
        if (body != null) InterestingCoursesState.success(body.toAnnouncementProps(isRead = null))
        else InterestingCoursesState.error(reply.exceptionOrNull() ?: HttpException(reply.getOrNull()!!))
    )
}

/** The course as the server has it now: loading, then the course or the error. */
fun LearningRepository.getCourse(courseId: String, refresh: Boolean): Flow<InterestingCoursesState<CourseResponse>> = flow {
    emit(InterestingCoursesState.loading())
    // Any thrown failure becomes the error state.
    emit(runCatching { courseApi.getCourse(courseId) }.fold({ InterestingCoursesState.success(it) }, { InterestingCoursesState.error(it) }))
}

/** The course's questions before buying, 10 a page, those containing query when isSearch. */
fun LearningRepository.fetchNotes(courseId: String, query: String, isSearch: Boolean): Flow<PagingData<CommentResponse>> =
    Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
        // initialLoadSize equals pageSize, so the first load asks for 10 rather than Paging's
        // default of three pages.
        CoursePagingSource(courseApi, courseId, if (isSearch) query else null)
    }.flow

/** Likes or unlikes a comment; false when the server refuses it. */
suspend fun LearningRepository.likeComment(commentId: String, like: Boolean): Boolean = runCatching {
    val api = noteApi
    // Success only means neither call threw; their returned value is not checked.
    if (like) api.likeComment(commentId) else api.unlikeComment(commentId)
}.isSuccess

/** A new question, a reply to one (parent) or to an announcement, with the server's copy back. */
suspend fun LearningRepository.postComment(courseId: String, content: String, parent: String? = null, announcement: String? = null): CommentResponse =
    courseApi.createComment(courseId, buildMap {
        put("content", content)
        // A null parent or announcement is left out of the body, not sent as null.
        parent?.let { put("parent", it) }
        announcement?.let { put("announcement", it) }
    })

/** Edits a comment's text; the error status throws. */
suspend fun LearningRepository.updateComment(commentId: String, content: String): CommentResponse {
    val reply = noteApi.updateComment(commentId, mapOf("content" to content))
    // A missing body, as Retrofit gives for an error status, throws with that status.
    return reply.body() ?: throw HttpException(reply)
}

/** A course's reviews, newest first, 10 a page, without blocked ones. */
fun LearningRepository.getReviews(courseId: String): Flow<PagingData<ReviewResponse>> =
    Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) { ReviewPagingSource(courseApi, courseId) }.flow

fun LearningRepository.getRatingSummary(courseId: String): Flow<RatingDetailResponse?> = flow {
    // A failure or a missing body gives null rather than an error.
    emit(runCatching { courseApi.getCourseRatings(courseId).body() }.getOrNull())
}

/** The user's own review of a bought course, or null (none, or not logged in). */
fun LearningRepository.getMyReview(courseId: String): Flow<ReviewResponse?> = flow {
    // A failed call also gives null, so the collector cannot tell it apart from having no review.
    emit(if (!sessionManager.hasToken()) null else runCatching { courseApi.getCourseFeedback(courseId).body() }.getOrNull())
}

/** Writes the review, or updates it when it has an id; the error status throws. */
suspend fun LearningRepository.submitReview(courseId: String, review: ReviewResponse) {
    // An empty id means a new review; otherwise the review is updated by its id.
    val reply = if (review.id.isEmpty()) lectureApi.createFeedback(courseId, review) else lectureApi.updateFeedback(review.id, review)
    if (!reply.isSuccessful) throw HttpException(reply)
}

/**
 * Returns whatever the report call returns; no status is checked here.
 */
suspend fun LearningRepository.reportReview(reviewId: String, reason: String) = courseApi.reportReview(reviewId, mapOf("reason" to reason))

/** Pages of a course's reviews; pages count from 0. */
class ReviewPagingSource(private val api: app.api.CourseApi2, private val courseId: String) : PagingSource<Int, ReviewResponse>() {
    override fun getRefreshKey(state: PagingState<Int, ReviewResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReviewResponse> = try {
        val page = params.key ?: 0
        val reply = api.getCourseFeedbacks(courseId, params.loadSize, page, true)
        // A missing body throws and becomes an error result.
        val data = reply.body()?.dataList ?: throw HttpException(reply)
        // Paging ends only at an empty page. With 23 reviews and loadSize 10, pages 0 to 2 hold
        // 10, 10 and 3 reviews, and page 3 comes back empty.
        LoadResult.Page(data, if (page > 0) page - 1 else null, if (data.isEmpty()) null else page + 1)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}

/** The review draft kept for courseId, or an empty one. */
fun SearchHistoryStore.getReviewDraft(courseId: String?): review.ReviewDraft {
    val p = preferences
    // A null courseId reads the key review_draft_null.
    val key = "review_draft_$courseId"
    // -1 marks no rating, so any stored value below 0 reads as none; a stored 4.5 reads back as
    // 4.5.
    val rating = p.getFloat("$key.rating", -1f).takeIf { it >= 0 }
    val title = p.getString("$key.title", "").orEmpty()
    val content = p.getString("$key.content", "").orEmpty()
    // The flags say whether rating, title and content are set.
    return review.ReviewDraft(rating, rating != null, title.isNotEmpty(), content.isNotEmpty(), title, content)
}

fun SearchHistoryStore.saveReviewDraft(courseId: String, draft: review.ReviewDraft?) {
    val key = "review_draft_$courseId"
    // The scope function apply fills the editor, and the editor's own apply() then writes
    // asynchronously.
    preferences.edit().apply {
        // A null draft removes all three keys.
        if (draft == null) {
            remove("$key.rating"); remove("$key.title"); remove("$key.content")
        } else {
            // A null rating is stored as -1, which getReviewDraft reads back as none.
            putFloat("$key.rating", draft.rating ?: -1f); putString("$key.title", draft.title); putString("$key.content", draft.content)
        }
    }.apply()
}

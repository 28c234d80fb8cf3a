package app.repository

import app.belvalia.InterestingCoursesState
import com.belvalia.belvalia.data.AnnouncementProps
import app.core2.toAnnouncementProps
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/** Whether the logged-in user has bought the course; false without login. */
fun LearningRepository.syncBoughtCourses(courseId: String): Flow<Boolean> = flow {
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

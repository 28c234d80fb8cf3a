package collections.courses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.LearningRepository
import app.repository.UserRepository
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import retrofit2.HttpException

class CollectionsViewModel(
    val courseRepository: LearningRepository,
    val userInfoRepository: UserRepository
) : ViewModel() {

    /**
     * This is built once at construction, with this view model passed in: the signed-in user's
     * bookmarked courses, 24 a page (a new user restarts the pager); none when signed out.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: Lazy<Flow<PagingData<CourseResponse>>> = lazy {
        userInfoRepository.observeUserId().distinctUntilChanged().transformLatest { userId ->
            if (userId.isNullOrEmpty()) {
                emit(PagingData.empty())
            } else {
                emitAll(Pager(PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24)) {
                    BookmarkedCoursesSource(userInfoRepository.api)
                }.flow)
            }
        }.cachedIn(viewModelScope)
    }

    /** Removes the course from the bookmarks: success or the failure. */
    suspend fun removeBookmark(courseId: String): Result<Unit> = runCatching {
        courseRepository.courseApi.unbookmarkCourse(courseId).let { if (!it.isSuccessful) throw HttpException(it) }
    }

    /** Bookmarks the course again (the undo of a removal): success or the failure. */
    suspend fun addBookmark(courseId: String): Result<Unit> = runCatching {
        courseRepository.courseApi.bookmarkCourse(courseId).let { if (!it.isSuccessful) throw HttpException(it) }
    }
}

/*
 * Holds course streams keyed by the "courseId" entry of the saved state. Each flow runs
 * CourseFlowLoader through transformLatest, so a new id cancels the loader still running for the
 * old one. The other values are built lazily by CourseLazyInitializer, selected by index.
 */
package app.compose2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import app.repository.LearningRepository
import app.repository.UserRepository
import app.auth.TokenStore

@OptIn(ExperimentalCoroutinesApi::class)
class CourseViewModel(
    val state: SavedStateHandle,
    val courseRepository: LearningRepository,
    val userInfoRepository: UserRepository,
    val sessionManager: TokenStore
) : ViewModel() {
    val courseTitle = lazy(CourseLazyInitializer(this, 0))
    val isEnrolled = lazy(CourseLazyInitializer(this, 1))
    val progressPercent = lazy(CourseLazyInitializer(this, 2))
    val courseFlow = state.getLiveData<String>("courseId").asFlow()
        .transformLatest(CourseFlowLoader(this, 0))

    /**
     * The loader emits Any?, so the cast is needed; cachedIn keeps loaded pages for new collectors
     * while viewModelScope lives.
     */
    @Suppress("UNCHECKED_CAST")
    val pagedFlow = (state.getLiveData<String>("courseId").asFlow()
        .transformLatest(CourseFlowLoader(this, 1)) as Flow<PagingData<Any>>)
        .cachedIn(viewModelScope)
    val lessonsFlow = state.getLiveData<String>("courseId").asFlow()
        .transformLatest(CourseFlowLoader(this, 2))
    val lessonCount = lazy(CourseLazyInitializer(this, 3))
    /**
     * Starts as false, meaning not loading.
     */
    val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading
}

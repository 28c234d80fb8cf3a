package app.zentenia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.api.SortOrder
import app.auth.TokenStore
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belvalia.belvalia.data.ZenteNiaStatsResponse
import com.belvalia.belvalia.data.apiresponses.CourseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import app.repository.LearningRepository
import app.repository.UserRepository

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CourseViewModel @Inject constructor(
    val sessionManager: TokenStore,
    val courseRepository: LearningRepository,
    val userInfoRepository: UserRepository
) : ViewModel() {
    /** What the screen asks its fragment to do (the external-classroom dialog). */
    val uiStateLazy = lazy { MutableStateFlow<ZenteNiaAction?>(null) }

    val currentFilter = MutableStateFlow(SortOrder.Default)
    /**
     * Read-only view of currentFilter.
     */
    val sortOrder: StateFlow<SortOrder> = currentFilter

    val isLoading = MutableStateFlow(false)
    val searchQuery = MutableStateFlow<String?>(null)
    var filterState = SortOrder.Default
    /**
     * Nothing is emitted until all three flows hold a value. Any change drops the previous paging
     * flow. The pages are cached for viewModelScope's lifetime.
     */
    val uiState = combine(searchQuery, sortOrder, isLoading) { userId, order, _ -> userId to order }
        .flatMapLatest { (userId, order) -> if (userId == null) flowOf(PagingData.empty()) else learningCourses(order) }
        .cachedIn(viewModelScope)

    /**
     * Starts empty so collectors get a value before any load.
     */
    val currentListState = MutableStateFlow(PagingData.empty<CourseResponse>())

    val listState: StateFlow<PagingData<CourseResponse>> = currentListState
    /** The course whose menu is open (its index in the list), -1 for none. */
    val generateSelectedTab = lazy { MutableStateFlow(-1) }

    val messageLiveData = MutableLiveData(false)

    /** Emits when the list should be shown again from its top (after a purchase elsewhere). */
    private val boughtCoursesRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun goToBoughtCoursesList(): Flow<Unit> = boughtCoursesRequests

    /**
     * The learning courses of the logged-in user, PAGE_SIZE a page from page 1, in [order] (its key
     * is the server's sort).
     */
    private fun learningCourses(order: SortOrder): Flow<PagingData<CourseResponse>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            object : PagingSource<Int, CourseResponse>() {
                override fun getRefreshKey(state: PagingState<Int, CourseResponse>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CourseResponse> = try {
                    val page = params.key ?: 1
                    val response = courseRepository.courseApi.getLearningCourses(page, PAGE_SIZE, order.key)
                    val count = response.metaData?.count ?: 0
                    LoadResult.Page(response.dataList, if (page == 1) null else page - 1,
                        if (page * PAGE_SIZE < count && response.dataList.isNotEmpty()) page + 1 else null)
                } catch (e: Throwable) {
                    LoadResult.Error(e)
                }
            }
        }.flow

    /** A course's learning stats (progress, certificate, whether the review is written); null when they can't be had. */
    suspend fun statsOf(courseId: String): ZenteNiaStatsResponse? =
        runCatching { courseRepository.getZenteNiaStats(courseId, true) }.getOrNull()

    fun setSortOrder(order: SortOrder) {
        currentFilter.value = order
        filterState = order
    }

    /** A course with an external classroom opens the dialog that leads there. */
    fun openExternalClassroom(url: String) {
        uiStateLazy.value.value = ShowExternalClassroomDialog(url)
    }

    /** Reloads the list (a course was bought or removed elsewhere) and shows it from the top. */
    fun ensureCourseExist() {
        isLoading.value = !isLoading.value
        boughtCoursesRequests.tryEmit(Unit)
    }

    init {
        // Runs from construction until viewModelScope is cancelled.
        viewModelScope.launch(block = StateCollectorCoroutine(this))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

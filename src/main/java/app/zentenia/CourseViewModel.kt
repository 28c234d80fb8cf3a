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
import app.callbacks.CombineCallback
import app.providers.IndexProvider
import app.providers.OwnerProvider
import course.BasicCourseImpl
import app.repository.LearningRepository
import app.repository.UserRepository
import app.transforms.FlowTransform

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CourseViewModel @Inject constructor(
    val sessionManager: TokenStore,
    val courseRepository: LearningRepository,
    val userInfoRepository: UserRepository
) : ViewModel() {
    val uiStateLazy = lazy(OwnerProvider(13, this))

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
    val uiState = combine(searchQuery, sortOrder, isLoading, CombineCallback(4, null, 1))
        .flatMapLatest(FlowTransform(6, null, this))
        .cachedIn(viewModelScope)

    /**
     * Starts empty so collectors get a value before any load.
     */
    val currentListState = MutableStateFlow(PagingData.empty<BasicCourseImpl>())

    val listState: StateFlow<PagingData<BasicCourseImpl>> = currentListState
    val generateSelectedTab = lazy(IndexProvider(25))

    val messageLiveData = MutableLiveData(false)

    init {
        // Runs from construction until viewModelScope is cancelled.
        viewModelScope.launch(block = StateCollectorCoroutine(this))
    }
}

package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.SearchEventParams
import app.auth.TokenStore
import app.search.ui.StringCallbackAction
import course2.CourseSummary
import app.repository.CourseRepository
import app.repository.LearningRepository
import app.repository.SearchHistoryStore
import app.repository.SearchRecorder
import app.repository.UserRepository
import app.search.model.SearchSectionType
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the search screen's state as StateFlows. The constructor's init block starts the keyword
 * observer and the loaders, so state begins filling as soon as the ViewModel is created.
 */
class SearchViewModel(
    private val productRepository: CourseRepository,
    private val sharedPreferenceRepository: SearchHistoryStore,
    private val courseRepository: LearningRepository,
    private val sessionManager: TokenStore,
    private val userInfoRepository: UserRepository,
    private val misoRepository: SearchRecorder,
    val analyticsManager: AnalyticsTracker
) : ViewModel() {

    var searchJob: Job? = null

    private val _searchQuery = MutableStateFlow<String?>(null)
    val searchQuery: StateFlow<String?> = _searchQuery

    private val _page = MutableStateFlow(SearchUiState.None)
    val page: StateFlow<SearchUiState> = _page

    private val _status = MutableStateFlow(SearchStatus.Idle)
    val status: StateFlow<SearchStatus> = _status

    private val _recommendedCourses = MutableStateFlow<ImmutableList<CourseSummary>>(persistentListOf())
    val recommendedCourses: StateFlow<ImmutableList<CourseSummary>> = _recommendedCourses

    private val _popularCourses = MutableStateFlow<ImmutableList<CourseSummary>>(persistentListOf())
    val popularCourses: StateFlow<ImmutableList<CourseSummary>> = _popularCourses

    private val _searchCourses = MutableStateFlow<ImmutableList<CourseSummary>>(persistentListOf())
    val searchCourses: StateFlow<ImmutableList<CourseSummary>> = _searchCourses

    /**
     * Re-emits whenever either list changes. Both sources are StateFlows, so a first value is
     * ready at once, without waiting for a search.
     */
    val combinedCourses = combine(popularCourses, searchCourses, CombineCourseResults(3, null))

    private val _suggestions = MutableStateFlow<ImmutableList<MyAutocompleteProduct>>(persistentListOf())
    val suggestions: StateFlow<ImmutableList<MyAutocompleteProduct>> = _suggestions

    private val _keyword = MutableStateFlow("")
    val keyword: StateFlow<String> = _keyword

    var searchResults: Flow<PagingData<CourseSummary>> = flowOf(PagingData.empty())

    /**
     * Writers always swap in a new map instead of changing this one in place. StateFlow only emits
     * when the new map is not equal to the old one, so removing a missing key emits nothing.
     */
    val _courseMap = MutableStateFlow<Map<String, CourseSummary>>(emptyMap())
    val courseMap: StateFlow<Map<String, CourseSummary>> = _courseMap

    // Every section type except the header
    val filterTypes: List<SearchSectionType> = SearchSectionType.entries.filter { it != SearchSectionType.HEADER }

    /**
     * Each loader runs in its own child of viewModelScope. That scope's supervisor job means one
     * loader failing does not cancel its siblings.
     */
    init {
        viewModelScope.launch(block = ObserveKeywordTask(this, null))

        setPage(SearchUiState.InitialPage)

        viewModelScope.launch(block = LoadSearchHistoryTask(this, null))
        viewModelScope.launch(block = LoadPopularKeywordsTask(this, null))
        viewModelScope.launch(block = LoadRecommendedCoursesTask(this, null))
        viewModelScope.launch(block = LoadCourseMapTask(this, null))
        viewModelScope.launch(block = ObserveLoginTask(this, null))
    }

    fun setPage(event: SearchUiState) {
        _page.value = event
    }

    fun search(query: String) {
        // An empty query changes nothing: keyword, page and history stay as they are. A blank
        // query such as " " still passes.
        if (query.isEmpty()) return

        _keyword.value = query
        setPage(SearchUiState.FullResults)

        // runCatching only catches an exception thrown by launch itself. Failures inside
        // SearchCoursesTask are not caught here.
        kotlin.runCatching {
            viewModelScope.launch(block = SearchCoursesTask(this, query, null))
        }.onFailure { Timber.e(it) }

        // Saving runs alongside the search, not after it, so the keyword is stored even if the
        // search fails.
        viewModelScope.launch(block = SaveSearchKeywordTask(this, query, null))
    }

    fun trackSearchEvent(from: String?, word: String) {
        analyticsManager.logEvent(
            AnalyticsEvent.SEARCH_COURSE_QA_HINT,
            SearchEventParams(from, word, 2)
        )
    }

    fun trackKeyword(query: String) {
        val event = AnalyticsEvent.SEARCH
        // The same event goes through both logEvent and sendEvent, each with its own action.
        analyticsManager.logEvent(event, StringCallbackAction(query, 5))
        analyticsManager.sendEvent(event, StringCallbackAction(query, 7))
    }
}

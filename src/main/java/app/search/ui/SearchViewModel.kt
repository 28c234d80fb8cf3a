/*
 * Holds the search screen's state as flows and runs its actions. search records the keyword,
 * switches to full results, and builds a new paged result flow. It then updates, reloads and saves
 * the history in one coroutine. History is filtered by the signed-in user's id, or by the visitor
 * id when no user is known. Handlers in this package call back into it, and some of them write its
 * public mutable flows directly.
 */
package app.search.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.analytics2.AnalyticsTracker
import app.analytics2.CourseEvent
import app.auth.TokenStore
import app.db.entity.UserInfo
import course2.CourseSummary
import app.repository.CourseRepository
import app.repository.LearningRepository
import app.repository.SearchHistoryStore
import app.repository.SearchRecorder
import app.repository.UserRepository
import app.search.model.SearchSectionType
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyAutocompleteProduct
import com.belvalia.belvalia.data.apiresponses.autocomplete.MyHistory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchViewModel(
    val productRepository: CourseRepository,
    val sharedPreferenceRepository: SearchHistoryStore,
    private val courseRepository: LearningRepository,
    private val sessionManager: TokenStore,
    val userInfoRepository: UserRepository,
    val misoRepository: SearchRecorder,
    val analyticsManager: AnalyticsTracker
) : ViewModel() {

    var searchJob: Job? = null

    // The signed-in user (null for a visitor): the history is kept under its id.
    val _userInfo = MutableStateFlow<UserInfo?>(null)
    val userInfo: StateFlow<UserInfo?> = _userInfo

    private val _page = MutableStateFlow(SearchUiState.None)
    val page: StateFlow<SearchUiState> = _page

    private val _status = MutableStateFlow(SearchStatus.Idle)
    val status: StateFlow<SearchStatus> = _status

    private val _recommendedCourses = MutableStateFlow<List<CourseSummary>>(emptyList())
    val recommendedCourses: StateFlow<List<CourseSummary>> = _recommendedCourses

    private val _popularCourses = MutableStateFlow<List<CourseSummary>>(emptyList())
    val popularCourses: StateFlow<List<CourseSummary>> = _popularCourses

    private val _searchCourses = MutableStateFlow<List<CourseSummary>>(emptyList())
    val searchCourses: StateFlow<List<CourseSummary>> = _searchCourses

    /**
     * Shows search hits when there are any and popular courses otherwise. For example, an empty
     * search list with 5 popular courses yields those 5.
     */
    val combinedCourses = combine(popularCourses, searchCourses) { popular, found -> found.ifEmpty { popular } }

    private val _suggestions = MutableStateFlow<List<MyAutocompleteProduct>>(emptyList())
    val suggestions: StateFlow<List<MyAutocompleteProduct>> = _suggestions

    private val _keyword = MutableStateFlow("")
    val keyword: StateFlow<String> = _keyword

    /**
     * Each successful search replaces this with a new pager flow. The property itself is not
     * observable, so collectors must read it again to get the new instance.
     */
    var searchResults: Flow<PagingData<Any>> = flowOf(PagingData.empty())

    /** The stored history of the current user (or visitor), newest first. */
    private val _history = MutableStateFlow<List<String>>(emptyList())
    val history: StateFlow<List<String>> = _history

    /**
     * SearchActionHandler writes this directly: it removes a course by id from a copy of the map
     * and reassigns it.
     */
    val _courseMap = MutableStateFlow<Map<String, CourseSummary>>(emptyMap())
    val courseMap: StateFlow<Map<String, CourseSummary>> = _courseMap

    // Every section type except the header
    val filterTypes: List<SearchSectionType> = SearchSectionType.entries.filter { it != SearchSectionType.HEADER }

    init {
        setPage(SearchUiState.InitialPage)

        viewModelScope.launch {
            // Every user emission, including a sign-in or sign-out, stores the user and reloads
            // the history under the new id.
            userInfoRepository.observeUserInfo().asFlow().collect { _userInfo.value = it; loadHistory() }
        }
        // Loads the history at once, under the visitor id until a user arrives.
        viewModelScope.launch { loadHistory() }
    }

    fun setPage(event: SearchUiState) {
        _page.value = event
    }

    fun search(query: String) {
        // An empty query changes nothing: the keyword, page and results stay as they were.
        if (query.isEmpty()) return

        _keyword.value = query
        setPage(SearchUiState.FullResults)

        // If building the pager throws, the error is logged and searchResults keeps the previous
        // flow.
        kotlin.runCatching {
            searchResults = Pager(PagingConfig(pageSize = 24, prefetchDistance = 5, initialLoadSize = 24)) {
                SearchResultsSource(productRepository.searchApi, query)
            }.flow.cachedIn(viewModelScope)
        }.onFailure { Timber.e(it) }

        viewModelScope.launch {
            updateSearchHistory(query)
            // This runs after updateSearchHistory in the same coroutine, so it reads whatever that
            // call stored.
            loadHistory()
            saveSearchTerm(query)
        }
    }

    /** Reads the stored history of the current user (or visitor). */
    fun loadHistory() {
        val userId = userInfo.value?.id ?: MyHistory.VISITOR_HISTORY_ID
        // For example, if the store holds entries for user 7 and for the visitor, and user 7 is
        // signed in, only user 7's keywords remain, in stored order.
        _history.value = sharedPreferenceRepository.getSearchHistory().filter { it.userId == userId }.map { it.keyword }
    }

    /** The keyword typed so far: autocomplete suggestions (none for an empty keyword). */
    fun autocomplete(keyword: String) {
        // Blank input, such as spaces only, clears the suggestions without sending a request.
        if (keyword.isBlank()) {
            _suggestions.value = emptyList()
            return
        }
        viewModelScope.launch {
            // A failed request is logged and leaves the suggestions unchanged. Null texts are
            // dropped, and each remaining text becomes a product built from its title alone.
            runCatching { productRepository.searchApi.autocompleteProducts(mapOf("keyword" to keyword)).body() }
                .onFailure { Timber.e(it) }
                .getOrNull()?.let { response ->
                    _suggestions.value = response.suggestedQueries.orEmpty().mapNotNull { it.text }.map { MyAutocompleteProduct(title = it) }
                }
        }
    }

    /** Removes one keyword from the current user's (or visitor's) history. */
    fun removeHistory(keyword: String) {
        // Delegates to the history branch of SearchActionHandler, which launches the removal on
        // viewModelScope.
        SearchActionHandler(this, 1).invoke(keyword)
    }

    fun trackSearchEvent(from: String?, word: String) {
        analyticsManager.logEvent(CourseEvent.CLICK_SEARCH_HINT) {
            params["source"] = from
            params["word"] = word
        }
    }

    fun trackKeyword(query: String) {
        // The search goes to the analytics SDKs with its keyword.
        analyticsManager.logEvent(CourseEvent.SEARCH) { params["keyword"] = query }
    }
}

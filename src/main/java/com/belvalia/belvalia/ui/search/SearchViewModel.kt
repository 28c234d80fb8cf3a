/*
 * Keeps the search screen's state in StateFlows that the UI collects: the page shown, the filter,
 * results, suggestions, the latest query and a list of items. Creating it starts three independent
 * coroutines in viewModelScope (loadSession, loadFilters, loadProducts) and sets the page to
 * InitialPage. search checks the query, records it and switches to FullResults. It then fetches
 * and tracks the query in two separate coroutines. The tracking methods send analytics events with
 * fixed keys.
 */
package com.belvalia.belvalia.ui.search

import ai.FilterType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import ch.ProductRepository
import app.repository.LearningRepository
import ch.SharedPreferenceRepository
import ch.UserInfoRepository
import ch.MisoRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import qi.SearchFilter
import qi.SearchPage
import sg.SessionManager
import qg.AnalyticsEvent
import qg.AnalyticsManager
import timber.log.Timber
import vg.Resource
import vg.Status

class SearchViewModel(
    private val productRepository: ProductRepository,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val courseRepository: LearningRepository,
    private val sessionManager: SessionManager,
    private val userInfoRepository: UserInfoRepository,
    private val misoRepository: MisoRepository,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Every FilterType except HEADER, in enum declaration order.
     */
    private val filterTypes = FilterType.values().filterNot { it == FilterType.HEADER }

    var searchJob: Job? = null

    private val _currentSearchPage: MutableStateFlow<SearchPage?> = MutableStateFlow(null)
    val currentSearchPage: StateFlow<SearchPage?> = _currentSearchPage
    /**
     * Starts as None; init sets it to InitialPage at once, and search sets FullResults.
     */
    private val _searchPage: MutableStateFlow<SearchPage> = MutableStateFlow(SearchPage.None)
    val searchPage: StateFlow<SearchPage> = _searchPage

    private val _searchFilter = MutableStateFlow(SearchFilter.Default)
    val searchFilter: StateFlow<SearchFilter> = _searchFilter

    /**
     * Both start in LOADING status with the other two fields null, so collectors see a loading
     * state before any data arrives.
     */
    private val _searchResult = MutableStateFlow<Resource<Any?>>(Resource(Status.LOADING, null, null))
    val searchResult: StateFlow<Resource<Any?>> = _searchResult
    private val _suggestionResult = MutableStateFlow<Resource<Any?>>(Resource(Status.LOADING, null, null))
    val suggestionResult: StateFlow<Resource<Any?>> = _suggestionResult

    /**
     * Starts empty; search writes it only for non-empty queries.
     */
    private val latestQueryResults = MutableStateFlow("")
    val latestQuery: StateFlow<String> = latestQueryResults

    var pagedResults: Flow<PagingData<Any>> = flowOf(PagingData.empty())

    private val _itemList = MutableStateFlow<List<Any>>(emptyList())
    val itemList: StateFlow<List<Any>> = _itemList

    init {
        viewModelScope.launch {
            loadSession()
        }
        setSearchPage(SearchPage.InitialPage)
        viewModelScope.launch {
            loadFilters()
        }
        viewModelScope.launch {
            loadProducts()
        }
    }


    fun setSearchPage(page: SearchPage) {
        _searchPage.value = page
    }

    fun search(query: String) {
        // An empty query changes no state and sends no analytics; a query of only spaces is not
        // empty and goes through.
        if (query.isEmpty()) return

        latestQueryResults.value=query

        setSearchPage(SearchPage.FullResults)

        // Any exception from fetchQueryResults is caught and logged rather than thrown into
        // viewModelScope. trackQuery runs in its own coroutine, so it goes ahead whether the fetch
        // fails or not.
        viewModelScope.launch {
            kotlin.runCatching {
                fetchQueryResults(query)
            }.exceptionOrNull()?.let {
                Timber.e(it)
            }
        }
        viewModelScope.launch {
            trackQuery(query)
        }
    }

    // tracking
    fun trackSearchBar(searchBar: String?, word: String) {
        analyticsManager.track(AnalyticsEvent.SEARCH_BAR) {
            put("source", "searchBar")
            put("searchBar", searchBar)
            put("word", word)
        }
    }

    /**
     * Sends the same query under SEARCH_QUERY through both track and log.
     */
    fun trackSearchQuery(query: String) {
        analyticsManager.track(AnalyticsEvent.SEARCH_QUERY) {
            put("query", query)
        }
        analyticsManager.log(AnalyticsEvent.SEARCH_QUERY) {
            put("query", query)
        }
    }

}

/*
 * Keeps the course list's selection, sort order and loading flag as state flows and derives a
 * paged stream from them, which cachedIn shares within viewModelScope.
 */
package com.belvalia.belvalia.ui.course

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import model.SortOrder
import repository.CourseRepository
import repository.UserInfoRepository
import session.SessionManager

@OptIn(ExperimentalCoroutinesApi::class)
class ZenteNiaViewModel(
    private val sessionManager: SessionManager,
    val courseRepository: CourseRepository,
    private val userInfoRepository: UserInfoRepository
) : ViewModel() {
    private val ownedCourses = lazy {
        MutableLiveData<Any?>()
    }
    val loadingFlow = MutableStateFlow(false)
    val selectedCourse = MutableStateFlow<Any?>(null)
    val sortOrderFlow = MutableStateFlow(SortOrder.Default)
    /**
     * This is the same object as sortOrderFlow, so writes through either name are shared.
     */
    val sortOrderState = sortOrderFlow
    var sortOrder = SortOrder.Default
    /**
     * The loading flag is left out of the pair but still triggers it: flipping loadingFlow from
     * false to true with the same course and order emits that pair again and restarts the
     * transform.
     */
    val pagedCourses = combine(selectedCourse, sortOrderState, loadingFlow) { course, order, _ -> course to order }
        .transformLatest<Pair<Any?, SortOrder>, PagingData<Any>> { }
        .cachedIn(viewModelScope)
    val courseListFlow = MutableStateFlow(emptyList<Any>())
    val courseList = courseListFlow
    private val courseFilter = lazy { MutableLiveData<Any?>() }
    val isLoading = MutableLiveData(false)

    init {
        viewModelScope.launch {}
    }
}

package com.belvalia.belvalia.ui.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.LearningRepository
import app.repository.UserRepository
import app.auth.TokenStore
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import model.ReviewOverview
import kotlinx.coroutines.flow.stateIn
import app.repository.getCourse
import app.repository.getMyReview
import app.repository.getRatingSummary
import app.repository.getReviews

@OptIn(ExperimentalCoroutinesApi::class)
class ReviewViewModel(
    val state: SavedStateHandle,
    val courseRepository: LearningRepository,
    val userInfoRepository: UserRepository,
    val sessionManager: TokenStore,
) : ViewModel() {

    val isLoggedIn by lazy { sessionManager.getTokenLiveData() }

    val userInfo by lazy { userInfoRepository.observeUserInfo() }

    /**
     * Reads "courseId" once, on first access, and falls back to an empty string. It does not
     * follow later changes, unlike the flows below.
     */
    val course by lazy { courseRepository.getCourse(state.get<String>("courseId") ?: "", false) }

    // The following flows follow the "courseId" argument
    val reviews = state.getLiveData<String>("courseId").asFlow().flatMapLatest { courseId ->
        courseRepository.getReviews(courseId)
    }

    /**
     * These emit nothing until "courseId" holds a value. Only ratingSummary is held as a StateFlow
     * in viewModelScope.
     */
    val ratingSummary = state.getLiveData<String>("courseId").asFlow().flatMapLatest { courseId ->
        courseRepository.getRatingSummary(courseId)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val myReview = state.getLiveData<String>("courseId").asFlow().flatMapLatest { courseId ->
        courseRepository.getMyReview(courseId)
    }

    /** The user's review of the course once loaded (the writing page updates it), or null. */
    val myReviewValue get() = myReviewState.value
    private val myReviewState = myReview.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The page's head, once the course and its ratings are in. */
    val uiState = combine(
        state.getLiveData<String>("courseId").asFlow().flatMapLatest { courseRepository.getCourse(it, false) },
        ratingSummary
    ) { course, ratings ->
        val c = course.data ?: return@combine null
        ReviewOverview(c.title, ratings?.averageRating ?: c.averageRating, ratings?.ratingCount ?: c.numRating)
    }

    /** The rating distribution, as the page collects it. */
    val ratingDetailCollectionState get() = ratingSummary

    /** Set when a review was written, updated or deleted elsewhere: the list loads again. */
    val needRefresh = MutableStateFlow(false)

    fun setNeedRefresh(value: Boolean) {
        needRefresh.value = value
    }

    val deleteReviewEvent = MutableLiveData<Unit>()

    val selectedRating by lazy { MutableLiveData<Int>() }

    val isRefreshing by lazy { MutableLiveData<Boolean>() }
}

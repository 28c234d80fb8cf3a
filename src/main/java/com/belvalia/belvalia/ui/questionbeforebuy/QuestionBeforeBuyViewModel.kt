/*
 * Backs a screen that searches one course's questions. The course id comes from navigation
 * arguments, and the course is loaded without forcing a fetch. The questions state follows
 * searchText, so any new keyword cancels the previous search.
 */
package com.belvalia.belvalia.ui.questionbeforebuy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import intercom.IntercomManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.LearningRepository
import app.repository.UserRepository
import util.toStateFlow

@OptIn(ExperimentalCoroutinesApi::class)
class QuestionBeforeBuyViewModel(
    savedStateHandle: SavedStateHandle,
    val courseRepository: LearningRepository,
    val intercomWrapper: IntercomManager,
    userInfoRepository: UserRepository,
) : ViewModel() {
    /**
     * A missing id becomes an empty string, which is used for both the course load and every
     * search.
     */
    val courseId: String = savedStateHandle.get<String>("courseId") ?: ""

    /**
     * Starts empty, so the first search runs with a blank keyword.
     */
    val searchText = MutableStateFlow("")

    val course = courseRepository.getCourse(courseId, false)
    val userInfo by lazy { userInfoRepository.getUserInfo() }

    // Re-runs the search whenever the search text changes
    val questions = searchText.flatMapLatest { keyword ->
        courseRepository.searchQuestions(courseId, keyword)
    }.toStateFlow(viewModelScope)

    val isSubmitting = MutableStateFlow(false)
    /**
     * This is the same object as isSubmitting, not a read-only view of it.
     */
    val isSubmittingFlow = isSubmitting
}

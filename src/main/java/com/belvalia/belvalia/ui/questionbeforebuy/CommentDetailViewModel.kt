/*
 * Backs a screen for one comment of a course. The course and comment ids come from saved
 * navigation arguments; the course is loaded through the repository, and the comment request is
 * wrapped in a ContentLoader. Creating the ViewModel starts one fetch of the course's comments.
 * The dialog, refresh and report holders are only created here, and the screen sets and reads
 * them.
 */
package com.belvalia.belvalia.ui.questionbeforebuy

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import comment.CommentDialogState
import comment.CommentUiState
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.LearningRepository
import app.repository.UserRepository
import app.auth.TokenStore
import webview.ContentLoader

class CommentDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val courseRepository: LearningRepository,
    val intercomWrapper: IntercomManager,
    sessionManager: TokenStore,
    userInfoRepository: UserRepository,
) : ViewModel() {
    /**
     * A missing id becomes an empty string, which is then passed as is to getCourse, getComment
     * and fetchComments.
     */
    val courseId: String = savedStateHandle.get<String>("courseId") ?: ""
    val commentId: String = savedStateHandle.get<String>("commentId") ?: ""

    val userInfo by lazy { userInfoRepository.observeUserInfo() }

    // A missing "shouldFetch" argument means no fetch
    val course = courseRepository.getCourse(courseId, savedStateHandle.get<Boolean>("shouldFetch") ?: false)

    /**
     * The repository call sits in a lambda handed to ContentLoader rather than being made here.
     */
    val comment = ContentLoader { courseRepository.getComment(courseId, commentId) }

    val dialogState = mutableStateOf<CommentDialogState>(CommentDialogState.Hidden)

    val isLoggedIn = sessionManager.loginStatus()

    val uiState = MutableStateFlow(CommentUiState(null, null, false, false))

    val isRefreshing = MutableStateFlow(false)

    val isReportedJustNow = MutableStateFlow(false)
    /**
     * This is the same object as isReportedJustNow, so writes through either name change both.
     */
    val isReportedJustNowFlow = isReportedJustNow

    init {
        viewModelScope.launch {
            // This runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
            courseRepository.fetchComments(courseId)
        }
    }
}

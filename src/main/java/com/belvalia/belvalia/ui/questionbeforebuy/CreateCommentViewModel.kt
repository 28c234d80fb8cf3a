package com.belvalia.belvalia.ui.questionbeforebuy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import comment.SubmitState
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.postComment
import app.repository.updateComment
import app.repository.LearningRepository
class CreateCommentViewModel(val courseRepository: LearningRepository) : ViewModel() {

    val titleFilter by lazy { MutableLiveData<String>() }

    val resultLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Emits nothing until titleFilter gets its first value, then true only for a title that is not
     * blank.
     */
    val nameFilter by lazy { titleFilter.map { it.isNotBlank() } }
    val bodyFilter by lazy { resultLiveData.map { it.isNotBlank() } }

    val submitState = MutableStateFlow(SubmitState.NONE)
    /**
     * Same object as submitState, not a read-only view.
     */
    val submitStateFlow = submitState

    /** The comment the server kept for the last successful submit. */
    val posted = MutableStateFlow<CommentResponse?>(null)

    /**
     * Asks a question about the course, replies to an announcement (announcementId), or edits the
     * user's question (modifyCommentId) with the text in resultLiveData. A blank text is not sent;
     * without login nothing is sent and the screen goes to login.
     */
    fun submit(courseId: String, announcementId: String? = null, modifyCommentId: String? = null) {
        val content = resultLiveData.value?.trim().orEmpty()
        when {
            !courseRepository.sessionManager.hasToken() -> submitState.value = SubmitState.LOGIN_REQUIRED
            content.isEmpty() -> submitState.value = SubmitState.INVALID
            else -> viewModelScope.launch {
                submitState.value = SubmitState.SUBMITTING
                submitState.value = runCatching {
                    if (modifyCommentId.isNullOrEmpty()) courseRepository.postComment(courseId, content, announcement = announcementId)
                    else courseRepository.updateComment(modifyCommentId, content)
                }.fold({ posted.value = it; SubmitState.SUCCESS }, { SubmitState.FAILED })
            }
        }
    }
}

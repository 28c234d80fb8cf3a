/*
 * Shows one comment thread of a course and lets a signed-in user post a reply to it. The course
 * and comment ids come from saved state, and init then calls load, which runs FetchCourseEffect
 * and publishes its body to commentWork and postState together with the current login flag. reply
 * checks login and blank input and posts the trimmed text with commentId as its parent. On success
 * it sets isDone and calls load again, and isSubmitting is true while the post runs.
 */
package app.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenStore
import app.core2.orFalse
import app.repository.getCourse
import app.repository.postComment
import com.belvalia.belvalia.data.apiresponses.CommentResponse
import app.repository.LearningRepository
import app.repository.UserRepository
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommentViewModel(
    savedStateHandle: SavedStateHandle,
    val courseRepository: LearningRepository,
    val intercomWrapper: IntercomManager,
    sessionManager: TokenStore,
    userInfoRepository: UserRepository
) : ViewModel() {

    /**
     * A missing key gives an empty string rather than an error, so later requests can run with an
     * empty id.
     */
    val courseId: String =
        savedStateHandle["courseId"] ?: ""

    val commentId: String =
        savedStateHandle["commentId"] ?: ""

    val userInfo by lazy {
        userInfoRepository.observeUserInfo()
    }

    val courseState = courseRepository.getCourse(
        courseId = courseId,
        refresh = savedStateHandle.get<Boolean?>("shouldFetch").orFalse()
    )

    /** The question with its replies, once loaded. */
    val commentWork = MutableStateFlow<CommentResponse?>(null)

    val sessionState = sessionManager.getTokenLiveData()
    private val tokens = sessionManager

    /**
     * Placeholder with no comment and login false until the first load finishes.
     */
    val postState = MutableStateFlow(CommentDetailViewState(null, null, false, false))

    val isSubmitting = MutableStateFlow(false)
    val isDone = MutableStateFlow(false)

    // Same flow as isDone, exposed under a second name
    val isPosted = isDone

    /**
     * Property initializers above run before this block, so load already sees the ids and tokens.
     */
    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Any failure, including one from body(), becomes null, so commentWork is cleared
            // instead of the coroutine failing.
            val comment = runCatching { FetchCourseEffect(this@CommentViewModel)().body() }.getOrNull()
            commentWork.value = comment
            // Rebuilt on every load, so the login flag reflects the token at load time.
            postState.value = CommentDetailViewState(null, comment, false, tokens.hasToken())
        }
    }

    /**
     * Replies to the question; a blank reply is not sent and without login the screen goes to
     * login (false). isDone tells the screen to send QUESTION_BEFORE_BUY_NEED_REFRESH.
     */
    fun reply(content: String): Boolean {
        if (!tokens.hasToken()) return false
        if (content.isBlank()) return true
        viewModelScope.launch {
            isSubmitting.value = true
            // On failure isDone stays false and only isSubmitting resets, with nothing else
            // reported.
            runCatching { courseRepository.postComment(courseId, content.trim(), parent = commentId) }
                .onSuccess { isDone.value = true; load() }
            // Reached after either outcome, because runCatching swallows the exception.
            isSubmitting.value = false
        }
        return true
    }
}

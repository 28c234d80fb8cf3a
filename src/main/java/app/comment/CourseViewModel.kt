package app.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import intercom.IntercomManager
import app.repository.LearningRepository
import app.repository.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.repository.fetchNotes
import app.repository.getCourse
import app.repository.likeComment
import com.belvalia.belvalia.data.apiresponses.CommentResponse

class CourseViewModel(
    savedStateHandle: SavedStateHandle,
    private val courseRepository: LearningRepository,
    private val intercomWrapper: IntercomManager,
    userInfoRepository: UserRepository,
) : ViewModel() {

    /**
     * A missing "courseId" argument becomes an empty string, so every repository call below
     * receives "" rather than null.
     */
    val courseId: String = savedStateHandle.get<String>("courseId").orEmpty()

    /**
     * An empty query means no search: fetchNotes gets isSearch = false until the text is
     * non-empty.
     */
    private val queryState = MutableStateFlow("")

    // Bumped by refresh() so that the list loads again.
    private val refreshCount = MutableStateFlow(0)

    val courseFlow =
        courseRepository.getCourse(courseId, false)

    /** Notes for the current query, cached in the view model scope. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState =
        combine(queryState, refreshCount) { query, _ -> query }
            .flatMapLatest { query ->
                courseRepository.fetchNotes(courseId, query, isSearch = query.isNotEmpty())
            }.cachedIn(viewModelScope)

    /** Created on first access. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val userInfo by lazy {
        userInfoRepository.observeUserInfo()
    }

    private val _loading = MutableStateFlow(false)
    val loading = _loading

    /** Whether the user may like and ask: both need login, as the screen checks. */
    val isLoggedIn: Boolean get() = courseRepository.sessionManager.hasToken()

    fun search(text: String) {
        queryState.value = text
    }

    /** Loads the questions of courseId again (after one was asked, edited or liked). */
    fun refresh(courseId: String) {
        if (courseId == this.courseId) refreshCount.value++
    }

    /**
     * Likes a question, or unlikes one already liked; false without login, so the screen goes to
     * login instead.
     */
    fun toggleLike(comment: CommentResponse): Boolean {
        if (!isLoggedIn) return false
        viewModelScope.launch {
            _loading.value = true
            if (courseRepository.likeComment(comment.id, !comment.liked)) refresh(courseId)
            _loading.value = false
        }
        return true
    }
}

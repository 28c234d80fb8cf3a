package app.comment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import intercom.IntercomManager as IntercomWrapper
import app.repository.LearningRepository
import app.repository.UserRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class CourseViewModel(
    savedStateHandle: SavedStateHandle,
    private val courseRepository: LearningRepository,
    private val intercomWrapper: IntercomWrapper,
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

    val courseFlow =
        courseRepository.observeZenteNiaStats(courseId, isSearch = false)

    /** Notes for the current query, cached in the view model scope. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState =
        queryState
            .flatMapLatest { query ->
                courseRepository.fetchNotes(courseId, query, isSearch = query.isNotEmpty())
            }.cachedIn(viewModelScope)

    /** Created on first access. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val userInfo by lazy {
        // Each new download status switches to that status's user flow and drops the one before.
        userInfoRepository.downloadStatus.flatMapLatest {
            it.user()
        }
    }

    private val _loading = MutableStateFlow(false)
    val loading = _loading
}

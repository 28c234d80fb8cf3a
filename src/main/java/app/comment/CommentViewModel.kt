package app.comment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TokenStore
import app.core2.orFalse
import app.navigation3.ActionFlow
import app.repository.LearningRepository
import app.repository.UserRepository
import intercom.IntercomManager as IntercomWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommentViewModel(
    savedStateHandle: SavedStateHandle,
    val courseRepository: LearningRepository,
    val intercomWrapper: IntercomWrapper,
    sessionManager: TokenStore,
    userInfoRepository: UserRepository
) : ViewModel() {

    /**
     * A missing key yields an empty string, so both IDs are never null.
     */
    val courseId: String =
        savedStateHandle["courseId"] ?: ""

    val commentId: String =
        savedStateHandle["commentId"] ?: ""

    /**
     * Read on first access, not during construction.
     */
    val userInfo by lazy {
        userInfoRepository.userInfo
    }

    val courseState = courseRepository.observeZenteNiaStats(
        courseId = courseId,
        shouldFetch = savedStateHandle.get<Boolean?>("shouldFetch").orFalse()
    )

    val commentWork =
        ActionFlow<Unit>(dispatch = FetchCourseEffect(this))

    val uiState = mutableStateOf(RouteVariantTwo.Idle)
    val sessionState = sessionManager.getTokenLiveData()

    val postState = MutableStateFlow(CommentDetailViewState(null, null, false, false))

    val isSubmitting = MutableStateFlow(false)
    val isDone = MutableStateFlow(false)

    // Same flow as isDone, exposed under a second name
    val isPosted = isDone

    /**
     * This block comes after every property, so the effect launched here sees them all
     * initialized. Moving it higher would expose unset fields.
     */
    init {
        viewModelScope.launch {
            CollectStatesEffect(this@CommentViewModel).run()
        }
    }
}

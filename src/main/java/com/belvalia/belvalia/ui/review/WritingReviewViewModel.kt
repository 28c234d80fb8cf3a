package com.belvalia.belvalia.ui.review

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import intercom.IntercomManager as IntercomWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.repository.LearningRepository as CourseRepository
import app.repository.SearchHistoryStore as SharedPreferenceRepository
import review.ReviewDialogState
import review.ReviewDraft
import app.navigation3.UrlOpener as WebViewController
class WritingReviewViewModel(
    val courseRepository: CourseRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
    val intercom: IntercomWrapper,
    val webViewController: WebViewController,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var isRatingChanged: Boolean = false
    var isContentChanged: Boolean = false
    val courseId: MutableLiveData<String> = savedStateHandle.getLiveData("courseId")

    /**
     * The rating starts at the top value, 5.
     */
    val rating = MutableStateFlow(5f)
    val title = MutableStateFlow("")
    val content = MutableStateFlow("")

    val tags = MutableStateFlow("")
    val extra = MutableStateFlow("")

    val dialogState = mutableStateOf<ReviewDialogState>(ReviewDialogState.Hidden)

    val canSubmit = MutableStateFlow(false)

    /**
     * Reloads the saved draft from shared preferences every time courseId changes.
     */
    val reviewFlow = courseId.map { courseId -> sharedPreferenceRepository.getReviewDraft(courseId) }.asFlow()

    val submitEnabled = MutableStateFlow(false)

    /**
     * This placeholder is replaced by the first draft that reviewFlow delivers.
     */
    val draft = MutableStateFlow(ReviewDraft(null, false, false, false))

    init {
        // Collection stops when viewModelScope is cancelled.
        viewModelScope.launch {
            reviewFlow.collect {
                draft.value = it
            }
        }
    }

    // Submitting needs both a title and a content
    fun summon() {
        // isNotEmpty lets a title or content made only of spaces count, unlike the isNotBlank
        // checks elsewhere.
        canSubmit.value = title.value.isNotEmpty() && content.value.isNotEmpty()
    }
}

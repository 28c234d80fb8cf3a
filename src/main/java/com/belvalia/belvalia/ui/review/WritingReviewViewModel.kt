/*
 * Drives a review-writing screen for a course id held as LiveData in saved state. For each id, the
 * saved draft is read from device storage and the user's earlier review is loaded. The init
 * collector copies the draft into the rating, title and content fields only while both text fields
 * are empty. saveDraft stores the current fields. submit first recomputes canSubmit through
 * summon, then checks the rating range. It sends a ReviewResponse that carries the earlier
 * review's id when there is one, clears the draft on success and reports the outcome through
 * dialogState.
 */
package com.belvalia.belvalia.ui.review

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import intercom.IntercomManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.repository.getMyReview
import app.repository.getReviewDraft
import app.repository.saveReviewDraft
import app.repository.submitReview
import com.belvalia.belvalia.data.apiresponses.ReviewResponse
import app.repository.LearningRepository
import app.repository.SearchHistoryStore
import review.ReviewDialogState
import review.ReviewDraft
import app.navigation3.UrlOpener
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class WritingReviewViewModel(
    val courseRepository: LearningRepository,
    val sharedPreferenceRepository: SearchHistoryStore,
    val intercom: IntercomManager,
    val webViewController: UrlOpener,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var isRatingChanged: Boolean = false
    var isContentChanged: Boolean = false
    val courseId: MutableLiveData<String> = savedStateHandle.getLiveData("courseId")

    /**
     * Starts at 5; a draft's rating replaces it only when that rating is non-null.
     */
    val rating = MutableStateFlow(5f)
    val title = MutableStateFlow("")
    val content = MutableStateFlow("")

    /**
     * Empty text is sent as null, and the same holds for extra.
     */
    val tags = MutableStateFlow("")
    val extra = MutableStateFlow("")

    val dialogState = mutableStateOf<ReviewDialogState>(ReviewDialogState.Hidden)

    /**
     * Only summon sets this, so it can be stale until submit calls summon.
     */
    val canSubmit = MutableStateFlow(false)

    /**
     * Emits a draft each time the courseId LiveData gets a value.
     */
    val reviewFlow = courseId.map { courseId -> sharedPreferenceRepository.getReviewDraft(courseId) }.asFlow()

    val submitEnabled = MutableStateFlow(false)

    /**
     * A placeholder until the first draft arrives from reviewFlow.
     */
    val draft = MutableStateFlow(ReviewDraft(null, false, false, false))

    init {
        viewModelScope.launch {
            reviewFlow.collect {
                draft.value = it
                // The draft fills the fields once, before anything is typed.
                if (title.value.isEmpty() && content.value.isEmpty()) {
                    // A null draft rating keeps the current value.
                    it.rating?.let { r -> rating.value = r }
                    title.value = it.title
                    content.value = it.content
                }
            }
        }
    }

    /** The user's review of this course, when one was written before: sending updates it. */
    val myReview = courseId.asFlow().flatMapLatest { courseRepository.getMyReview(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Keeps what is typed on the device until it is sent. */
    fun saveDraft() {
        // Without a course id nothing is saved.
        val id = courseId.value ?: return
        // The two flags after true record whether the title and content are non-empty; the text is
        // stored untrimmed.
        sharedPreferenceRepository.saveReviewDraft(id, ReviewDraft(rating.value, true, title.value.isNotEmpty(), content.value.isNotEmpty(), title.value, content.value))
    }

    /**
     * Sends the review, or updates the one written before. A rating from 1 to 5, a title and a
     * content are needed; otherwise nothing is sent.
     */
    fun submit() {
        // This must run before the canSubmit check below, or typing since the last call would be
        // ignored.
        summon()
        val id = courseId.value ?: return
        // For example, a rating of 0.5 is rejected, while 1 and 5 pass.
        if (!canSubmit.value || rating.value < 1f || rating.value > 5f) {
            dialogState.value = ReviewDialogState.Failed("rating, title and content are needed")
            return
        }
        viewModelScope.launch {
            // toInt truncates, so a 4.5 rating is sent as 4. An empty earlier id becomes null, so
            // the review is handled as if none existed.
            val review = ReviewResponse(
                _id = myReview.value?.id?.ifEmpty { null },
                _rating = rating.value.toInt(),
                _title = title.value.trim(),
                _description = content.value.trim(),
                _toTeacher = tags.value.ifEmpty { null },
                _toBelvalia = extra.value.ifEmpty { null }
            )
            // Failures are caught here, so the coroutine never throws; they only set the Failed
            // dialog.
            runCatching { courseRepository.submitReview(id, review) }
                .onSuccess {
                    // The draft is cleared only on success, so a failed send keeps it on the
                    // device.
                    sharedPreferenceRepository.saveReviewDraft(id, null)
                    dialogState.value = ReviewDialogState.Sent
                }
                .onFailure { dialogState.value = ReviewDialogState.Failed(it.message ?: it.toString()) }
        }
    }

    // Submitting needs both a title and a content
    fun summon() {
        // Nothing is trimmed here, so a title of spaces passes but is sent empty after the trim in
        // submit.
        canSubmit.value = title.value.isNotEmpty() && content.value.isNotEmpty()
    }
}

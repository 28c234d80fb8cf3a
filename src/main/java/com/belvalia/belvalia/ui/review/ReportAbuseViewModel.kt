package com.belvalia.belvalia.ui.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.reportReview
import kotlinx.coroutines.launch
import app.repository.LearningRepository
class ReportAbuseViewModel(val courseRepository: LearningRepository) : ViewModel() {

    val reasons: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Emits nothing until a reason is set, then true for any reason that is not empty.
     */
    val selectedReason by lazy { reasons.map { it.isNotEmpty() } }
    val reasonOther by lazy { MutableLiveData<String>() }
    val detail by lazy { MutableLiveData<String>() }
    /**
     * Depends only on detail, not on whether a reason was chosen.
     */
    val submit by lazy { detail.map { it.isNotBlank() } }

    /** Null until sent, then whether the server took the report. */
    val reported = MutableLiveData<Boolean?>()

    /**
     * Reports the review with the chosen reason (or the other reason typed) and the detail; both
     * are needed, and without them nothing is sent.
     */
    fun report(reviewId: String): Boolean {
        val reason = reasons.value.orEmpty().ifEmpty { reasonOther.value.orEmpty() }.trim()
        val text = detail.value.orEmpty().trim()
        if (reason.isEmpty() || text.isEmpty()) return false
        viewModelScope.launch {
            reported.value = runCatching { courseRepository.reportReview(reviewId, "$reason: $text") }.isSuccess
        }
        return true
    }
}

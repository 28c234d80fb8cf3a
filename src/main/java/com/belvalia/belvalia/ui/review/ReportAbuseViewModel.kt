package com.belvalia.belvalia.ui.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.LearningRepository as CourseRepository
class ReportAbuseViewModel(val courseRepository: CourseRepository) : ViewModel() {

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
}

package com.belvalia.belvalia.ui.questionbeforebuy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import comment.SubmitState
import kotlinx.coroutines.flow.MutableStateFlow
import app.repository.LearningRepository as CourseRepository
class CreateCommentViewModel(val courseRepository: CourseRepository) : ViewModel() {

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
}

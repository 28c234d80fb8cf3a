/*
 * Holds the learning and user repositories, and a LiveData for collections that lazy creates only
 * when it is first accessed.
 */
package com.belvalia.belvalia.ui.collections

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.LearningRepository
import app.repository.UserRepository
class CollectionsViewModel(
    private val courseRepository: LearningRepository,
    private val userInfoRepository: UserRepository
) : ViewModel() {
    private val collections = lazy {
        MutableLiveData<Any?>()
    }
}

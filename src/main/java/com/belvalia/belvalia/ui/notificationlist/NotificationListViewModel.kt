/*
 * Tracks a set of selected tags in a MutableStateFlow and exposes it as LiveData, both as the set
 * and as a list. Creating the view model starts a user info refresh in viewModelScope, and
 * addSelectedTags merges new tags into the current set and emits the result.
 */
package com.belvalia.belvalia.ui.notificationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import ch.NotificationRepository
import ch.SharedPreferenceRepository
import ch.UserInfoRepository
import io.noties.markwon.Markwon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NotificationListViewModel(
    savedStateHandle: SavedStateHandle,
    val userInfoRepository: UserInfoRepository,
    val notificationRepository: NotificationRepository,
    val sharedPreferenceRepository: SharedPreferenceRepository,
    val markwon: Markwon
) : ViewModel() {
    val titleText by lazy { MutableLiveData<String>() }
    val notificationsLiveData by lazy { selectedTagsFlow.map { it.toList() }.asLiveData() }
    val selectedTagsLiveData by lazy { selectedTagsFlow.asLiveData() }
    val selectedTagsFlow by lazy { MutableStateFlow<Set<String>>(emptySet()) }

    init {
        viewModelScope.launch { userInfoRepository.refresh() }
    }

    // Adds the given tags to the current set and publishes the result
    suspend fun addSelectedTags(vararg tags: String) {
        val flow = selectedTagsFlow
        // Works on a copy so the current value is not mutated. Duplicates collapse, so {a} plus a
        // and b gives {a, b}. Adding only tags that are already present gives an equal set, which
        // a StateFlow does not deliver again.
        val tagSet = selectedTagsFlow.value.toMutableSet()
        tagSet.addAll(tags)
        flow.emit(tagSet)
    }
}

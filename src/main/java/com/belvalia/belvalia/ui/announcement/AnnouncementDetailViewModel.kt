/*
 * Holds an announcement detail screen's state. A search query drives a paged announcement list
 * built by loadAnnouncements and cached in viewModelScope. loadAnnouncement follows one
 * announcement from the repository into selected, and loadContent is started once at creation.
 * Each mutable flow stays private behind a read-only StateFlow.
 */
package com.belvalia.belvalia.ui.announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.LearningRepository
import ch.UserInfoRepository
import ih.AnnouncementContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class AnnouncementDetailViewModel(
    private val courseRepository: LearningRepository,
    userInfoRepository: UserInfoRepository,
) : ViewModel() {

    val userInfo = userInfoRepository.d().map { it?.id }

    private val searchQueryFlow = MutableStateFlow("")

    val searchQuery: StateFlow<String> = searchQueryFlow

    private val selectedFlow = MutableStateFlow<String?>(null)

    val selected: StateFlow<String?> = selectedFlow

    /**
     * flatMapLatest cancels the previous query's load when searchQuery changes, so typing a and
     * then ab keeps only the ab stream; null results are dropped, and cachedIn shares the paged
     * data across collectors.
     */
    val pagedAnnouncements = searchQuery.flatMapLatest { loadAnnouncements(it) }.filterNotNull().cachedIn(viewModelScope)

    private val refreshingFlow = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean> = refreshingFlow

    private val contentFlow = MutableStateFlow(AnnouncementContent.Empty)

    val content: StateFlow<AnnouncementContent> = contentFlow

    init {
        viewModelScope.launch {
            loadContent()
        }
    }

    // Does nothing for an empty id; otherwise follows the announcement until cancelled.
    suspend fun loadAnnouncement(announcementId: String, isRefresh: Boolean) {
        if (announcementId.isEmpty()) return
        // collectLatest abandons handling of an older announcement when a newer one arrives; the
        // flow from the LiveData never completes, so this call suspends for as long as the
        // caller's scope lives.
        courseRepository.getAnnouncement(announcementId).asFlow().collectLatest { announcement ->
            selectedFlow.value = announcement
            // With isRefresh true, each emitted announcement turns the refreshing flag off; with
            // false, the flag is left as it is.
            if (isRefresh) refreshingFlow.value = false
        }
    }

}

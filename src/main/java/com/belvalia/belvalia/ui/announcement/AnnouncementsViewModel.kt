/*
 * Exposes a paged announcement list driven by a text query and an optional selected id, which are
 * combined into one repository request.
 */
package com.belvalia.belvalia.ui.announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.LearningRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

class AnnouncementsViewModel(
    private val courseRepository: LearningRepository
) : ViewModel() {
    val queryFlow = MutableStateFlow("")
    private val selectedFlow = MutableStateFlow<String?>(null)

    /**
     * combine emits a new pair when either flow changes, and flatMapLatest then drops the previous
     * page stream; the query goes in as courseId, and cachedIn keeps the pages in viewModelScope
     * so a new collector gets the cached pages, not a fresh load.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedAnnouncements = combine(queryFlow, selectedFlow) { query: String, selected ->
        query to selected
    }.flatMapLatest { (query, selected) ->
        courseRepository.announcementPages(
            courseId = query,
            selected = selected,
        )
    }.cachedIn(
        scope = viewModelScope,
    )

}

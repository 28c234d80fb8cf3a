/*
 * Holds an announcement keyword, its props and the latest announcement state for one screen.
 * initProps stores the props and then the keyword, and the collector started in init reacts to
 * each non-empty keyword by loading announcements from the repository into the announcements flow.
 * refresh reloads for the current keyword. Because collectLatest is used, a new keyword cancels
 * the load still running for the previous one.
 */
package announcement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.belvalia.belvalia.data.AnnouncementProps
import app.core2.orFalse
import app.repository.getCourseAnnouncement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.repository.LearningRepository
import app.repository.UserRepository

class AnnouncementViewModel(
    private val courseRepository: LearningRepository,
    userInfoRepository: UserRepository
) : ViewModel() {
    private val _keyword = MutableStateFlow("")
    val keyword: StateFlow<String> = _keyword

    private val _props = MutableStateFlow<AnnouncementProps?>(null)
    val props: StateFlow<AnnouncementProps?> = _props

    /**
     * Starts as InitialAnnouncementState and then holds whatever state the repository emits, so it
     * is typed as Any?.
     */
    private val _announcements = MutableStateFlow<Any?>(InitialAnnouncementState)
    val announcements: StateFlow<Any?> = _announcements

    init {
        // The mapped user id is not kept
        userInfoRepository.observeUserInfo()
            .map { it?.id ?: "" }

        viewModelScope.launch {
            // The initial empty keyword is skipped, so nothing loads until initProps sets an id.
            keyword.collectLatest {
                if (it.isNotEmpty()) {
                    val isBought = props.value?.isBought.orFalse()
                    searchKeyword(it, isBought)
                }
            }
        }
    }

    private suspend fun searchKeyword(
        keyword: String,
        isBought: Boolean
    ) {
        if (keyword.isEmpty()) return
        // LiveData.asFlow does not complete on its own, so this call stays suspended, emitting
        // each new state, until its coroutine is cancelled.
        courseRepository.getCourseAnnouncement(keyword)
            .asFlow()
            .collectLatest { state ->
                _announcements.emit(state)
            }
    }

    /** Loads the announcement again (pull to refresh). */
    fun refresh() {
        val id = keyword.value
        if (id.isEmpty()) return
        viewModelScope.launch { searchKeyword(id, props.value?.isBought.orFalse()) }
    }

    fun initProps(id: String, title: String, isBought: Boolean) {
        // Props are applied once: after a non-empty keyword is set, later calls are ignored.
        if (keyword.value.isNotEmpty()) return
        // Props are written before the keyword so the collector, reading props.value, sees the new
        // isBought.
        _props.value = AnnouncementProps(announcementId = id, title = title, isBought = isBought)
        _keyword.value = id
    }
}

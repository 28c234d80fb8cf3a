package app.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.NotificationCountRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import app.text.render.TextParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the notification paging stream plus a local set of identifiers shown as read before the
 * list reloads.
 */
class NotificationViewModel(
    savedStateHandle: SavedStateHandle,
    private val userInfoRepository: UserRepository,
    val notificationRepository: NotificationCountRepository,
    val sharedPreferenceRepository: SearchHistoryStore,
    private val markwon: TextParser,
) : ViewModel() {
    val resultLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
     * restarting paging.
     */
    val pagingFlow by lazy {
        notificationRepository.notificationPagingFlow().cachedIn(viewModelScope)
    }

    val readStateFlow: MutableStateFlow<Set<String>> by lazy { MutableStateFlow(emptySet()) }

    val selectedIdsFlow: MutableStateFlow<Set<Int>> by lazy { MutableStateFlow(emptySet()) }

    init {
        viewModelScope.launch {
            userInfoRepository.authenticate().first()
        }
    }

    suspend fun markIdsAsRead(identifiers: Array<String>) {
        // A new set is emitted because StateFlow drops a value equal to the current one. Duplicate
        // identifiers collapse.
        val oldDismissState = readStateFlow.value.toMutableSet()
        oldDismissState.addAll(identifiers)
        readStateFlow.emit(oldDismissState)
    }

    /**
     * The identifier is marked read locally only after the repository call returns. Any throwable
     * leaves the set unchanged.
     */
    fun markIdRead(notificationIdentifier: String) {
        viewModelScope.launch {
            try {
                notificationRepository.fetchNotificationCountByType(notificationIdentifier)
            } catch (e: Throwable) {
                return@launch
            }
            markIdsAsRead(arrayOf(notificationIdentifier))
        }
    }
}

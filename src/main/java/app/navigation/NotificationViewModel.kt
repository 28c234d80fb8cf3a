package app.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.repository.NotificationCountRepository
import app.repository.SearchHistoryStore
import app.repository.UserRepository
import io.noties.markwon.Markwon
import app.core2.formatIso
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the notification paging stream plus a local set of identifiers shown as read before the
 * list reloads.
 */
class NotificationViewModel(
    savedStateHandle: SavedStateHandle,
    val userInfoRepository: UserRepository,
    val notificationRepository: NotificationCountRepository,
    val sharedPreferenceRepository: SearchHistoryStore,
    val markwon: Markwon,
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
            runCatching { userInfoRepository.refreshUserInfo() }
            refreshCount()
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
                notificationRepository.markNotificationAsRead(notificationIdentifier)
            } catch (e: Throwable) {
                return@launch
            }
            markIdsAsRead(arrayOf(notificationIdentifier))
            refreshCount()
        }
    }

    /** The number of unread notifications, the badge of the notification tab. */
    val unreadCount: MutableLiveData<Int> by lazy { MutableLiveData() }

    fun refreshCount() {
        viewModelScope.launch {
            val count = runCatching { notificationRepository.fetchNotificationCount() }.getOrNull() ?: return@launch
            sharedPreferenceRepository.setHasUnreadNotification(count > 0)
            unreadCount.value = count
        }
    }

    /**
     * Marks every notification read on the server; only then the unread flag is cleared and the
     * given loaded ids are shown as read. resultLiveData holds ReadAllLoading, then ReadAllFailed
     * on a failure.
     */
    fun markAllRead(loadedIds: List<String>) {
        viewModelScope.launch {
            resultLiveData.value = ReadAllLoading
            try {
                notificationRepository.markAllNotificationsAsRead()
            } catch (throwable: Throwable) {
                resultLiveData.value = ReadAllFailed(throwable)
                return@launch
            }
            sharedPreferenceRepository.setHasUnreadNotification(false)
            markIdsAsRead(loadedIds.toTypedArray())
            unreadCount.value = 0
        }
    }

    /** After the first load: everything sent up to [time] is seen; the unsynced flag is cleared once the server accepts it. */
    fun markSeen(time: ZonedDateTime) {
        viewModelScope.launch {
            try {
                notificationRepository.notificationApi.markNotificationsSeen(mapOf("seenTime" to time.formatIso()))
                sharedPreferenceRepository.sharedPreferences.edit().putBoolean("has_unsynced_notification", false).apply()
            } catch (t: Throwable) {
                timber.log.Timber.e(t)
            }
        }
    }
}

/** The states of a read-all request in resultLiveData. */
object ReadAllLoading

data class ReadAllFailed(val throwable: Throwable?)

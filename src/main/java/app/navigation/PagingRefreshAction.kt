/*
 * Wraps one of two notification-list actions as a no-argument function object. The constructor
 * used sets id, and invoke branches on it. Id 0 reloads the paging items and refreshes the member
 * session. Id 1 runs the read-all request through the notification view model.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.course.paging.DataHolder
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import com.belvalia.belvalia.ui.notificationlist.NotificationListFragment
import kotlinx.coroutines.launch

internal class PagingRefreshAction : () -> Unit {
    private val fragment: NotificationListFragment
    private val pagingItems: LazyPagingItems<*>
    /**
     * Only 0 is matched; any other value, here 1, takes the read-all branch.
     */
    private val id: Int

    constructor(pagingItems: LazyPagingItems<*>, fragment: NotificationListFragment) {
        this.id = 0
        this.pagingItems = pagingItems
        this.fragment = fragment
    }

    /**
     * The swapped argument order is what sets this constructor apart from the first one.
     */
    constructor(fragment: NotificationListFragment, pagingItems: LazyPagingItems<*>) {
        this.id = 1
        this.fragment = fragment
        this.pagingItems = pagingItems
    }

    override fun invoke() {
        when (this.id) {
            0 -> {
                pagingItems.refresh()
                val session = fragment.memberViewModel.value
                session.refreshSession()
            }

            else -> {
                val viewModel = NotificationListFragment.getNotificationViewModel(fragment)
                // Taken before the launch, so only the items loaded at invoke time are later
                // marked read.
                val items = pagingItems.itemSnapshotList.items
                viewModel.viewModelScope.launch {
                    // Same steps as NotificationViewModel.markAllRead: the loading state first,
                    // then the server call, with local updates only on success.
                    viewModel.resultLiveData.setValue(ReadAllLoading)
                    try {
                        viewModel.notificationRepository.markAllNotificationsAsRead()
                    } catch (throwable: Throwable) {
                        viewModel.resultLiveData.setValue(ReadAllFailed(throwable))
                        return@launch
                    }
                    viewModel.sharedPreferenceRepository.setHasUnreadNotification(false)
                    // Keeps only DataHolder entries and takes the id of each wrapped
                    // NotificationResponse.
                    val identifiers = items.filterIsInstance<DataHolder>().map { it.data as NotificationResponse }.map { it.id }
                    viewModel.markIdsAsRead(identifiers.toTypedArray())
                    viewModel.unreadCount.value = 0
                }
            }
        }
    }
}

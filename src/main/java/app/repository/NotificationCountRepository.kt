package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.NotificationApi
import app.core2.formatIso
import com.belvalia.belvalia.data.apiresponses.NotificationResponse
import kotlinx.coroutines.flow.Flow

/**
 * Each method makes one remote call and returns only its count field.
 */
class NotificationCountRepository(
    private val service: NotificationApi
) {
    
    /**
     * 获取通知数量
     */
    suspend fun fetchNotificationCount(): Int {
        val response = service.getNotificationCount(false)
        // Only count is read; the rest of the response is dropped.
        return response.count
    }
    
    suspend fun fetchUnreadNotificationCount(): Int {
        val response = service.getNotificationCount(false)
        
        return response.count
    }
    
    /** The API itself, for the calls without a count (seen). */
    val notificationApi: NotificationApi get() = service

    suspend fun markAllNotificationsAsRead(): Int = service.markAllNotificationsRead().count

    /**
     * The notification list, newest first, PAGE_SIZE a page: each page continues after the sent
     * time of the last one (the first page sends an empty latestValue).
     */
    fun notificationPagingFlow(): Flow<PagingData<NotificationResponse>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            object : PagingSource<String, NotificationResponse>() {
                override fun getRefreshKey(state: PagingState<String, NotificationResponse>): String? = null

                override suspend fun load(params: LoadParams<String>): LoadResult<String, NotificationResponse> = try {
                    val page = service.getNotifications(PAGE_SIZE, params.key.orEmpty(), "-sentTime")
                    val next = page.lastOrNull()?.takeIf { page.size >= PAGE_SIZE }?.sentTime?.formatIso()
                    LoadResult.Page(page, null, next)
                } catch (e: Throwable) {
                    LoadResult.Error(e)
                }
            }
        }.flow

    /** Marks one notification read (POST /api/notifications/{id}/read); the reply is the unread count left. */
    suspend fun markNotificationAsRead(notificationId: String): Int {
        val response = service.markNotificationRead(notificationId)
        
        return response.count
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

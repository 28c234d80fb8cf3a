package app.repository

import app.api.NotificationApi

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
        val response = service.markAllNotificationsRead()
        
        return response.count
    }
    
    suspend fun fetchNotificationCountByType(type: String): Int {
        val response = service.markNotificationRead(type)
        
        return response.count
    }
}

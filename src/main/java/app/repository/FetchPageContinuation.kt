package app.repository

/**
 * Calls [homeApi.getPopularCourses].
 */
internal suspend fun SyncRepository.fetchPage() = homeApi.getPopularCourses()

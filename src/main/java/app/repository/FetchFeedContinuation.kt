package app.repository

/**
 * Calls [homeApi.getLatestIncubatingCourses].
 */
internal suspend fun SyncRepository.fetchFeed() = homeApi.getLatestIncubatingCourses()

package app.repository

/**
 * Returns an empty list when [sessionManager.isLoggedIn] is false.
 * Otherwise calls [homeApi.getRecommendedCourses] and returns its data list.
 */
internal suspend fun SyncRepository.fetchDataList(): List<Any?> {
    val isAuthenticated = sessionManager.isLoggedIn()
    // Logged-out users get an empty list without any homeApi call.
    if (!isAuthenticated) {
        return emptyList()
    }
    val response = homeApi.getRecommendedCourses()
    return response.dataList
}

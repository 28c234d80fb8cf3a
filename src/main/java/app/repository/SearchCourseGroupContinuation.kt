package app.repository

import com.belvalia.belvalia.data.apiresponses.CourseResponse

/**
 * Builds the `{"category":"COURSE","groups":<groups>}` params map, passes it to
 * [recommendedApi.searchProducts] and returns the course products, or an empty list.
 */
internal suspend fun SyncRepository.searchCourseGroup(groups: String): List<CourseResponse> {
    val params = mapOf("category" to "COURSE", "groups" to groups)
    val response = recommendedApi.searchProducts(params)
    // A missing searchData, courseData or products yields an empty list rather than null.
    return response.searchData?.courseData?.products ?: emptyList()
}

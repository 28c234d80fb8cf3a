package app.repository

/**
 * Calls [homeApi.getLiveEventsRecommendation] and returns its data list.
 */
internal suspend fun SyncRepository.fetchListResponse(): List<Any?> {
    // Unlike fetchDataList, there is no login check before this call.
    val response = homeApi.getLiveEventsRecommendation()
    return response.dataList
}

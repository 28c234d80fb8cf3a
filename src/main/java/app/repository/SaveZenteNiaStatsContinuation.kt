package app.repository

import com.belvalia.belvalia.data.ZenteNiaStatsResponse

/**
 * Stores [response] as an ext entity for [courseId] unless it is empty.
 */
internal suspend fun LearningRepository.saveZenteNiaStats(courseId: String, response: ZenteNiaStatsResponse) {
    // Empty responses write nothing, so any entity already stored for courseId stays as is.
    if (!response.isEmpty()) {
        val ext = response.toZenteNiaStatsExtEntity(courseId)
        database.zenteNiaStatsDao().retryInsert(ext)
    }
}

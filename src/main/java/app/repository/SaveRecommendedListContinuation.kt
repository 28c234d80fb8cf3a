package app.repository

import d4.z_2
import app.data.db.CourseCacheSaver

/**
 * Hands [data] to a [CourseCacheSaver] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveRecommendedList(data: List<Any?>) {
    // Same shape as saveCourseList, with a CourseCacheSaver in its place.
    z_2.W(database, CourseCacheSaver(database, data, null))
}

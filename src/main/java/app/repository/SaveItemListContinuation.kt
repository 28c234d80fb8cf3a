package app.repository

import d4.z_2
import app.data.db.CourseCacheSaverAlt

/**
 * Hands [data] to a [CourseCacheSaverAlt] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveItemList(data: List<Any?>) {
    // Same shape as saveCourseList, with a CourseCacheSaverAlt in its place.
    z_2.W(database, CourseCacheSaverAlt(database, data, null))
}

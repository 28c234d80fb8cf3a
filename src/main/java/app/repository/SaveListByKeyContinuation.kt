package app.repository

import d4.z_2
import app.data.db.CourseProgressClearer

/**
 * Hands [key] and [data] to a [CourseProgressClearer] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveListByKey(key: String, data: List<Any?>) {
    // Here null leads the arguments, unlike the savers that end with it.
    z_2.W(database, CourseProgressClearer(null, database, key, data))
}

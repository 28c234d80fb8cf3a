package app.repository

import d4.z_2
import app.data.db.CourseProgressSaver

/**
 * Hands [data] to a [CourseProgressSaver] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveCourseList(data: List<Any?>) {
    // The same database instance goes to both the call and the saver.
    z_2.W(database, CourseProgressSaver(database, data, null))
}

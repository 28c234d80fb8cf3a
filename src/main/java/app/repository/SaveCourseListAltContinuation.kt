package app.repository

import d4.z_2
import app.data.db.CourseSaver

/**
 * Hands [data] to a [CourseSaver] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveCourseListAlt(data: List<Any?>) {
    // Same shape as saveCourseList, with a CourseSaver in its place.
    z_2.W(database, CourseSaver(database, data, null))
}

package app.repository

import d4.z_2
import app.data.db.SaveArticlesContinuation

/**
 * Hands [data] to a [SaveArticlesContinuation] and runs it on [SyncRepository.database].
 */
internal suspend fun SyncRepository.saveArticleList(data: List<Any?>) {
    // Same shape as saveCourseList, with a SaveArticlesContinuation in its place.
    z_2.W(database, SaveArticlesContinuation(database, data, null))
}

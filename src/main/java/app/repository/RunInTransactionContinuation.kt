/*
 * Runs LiveResponseSync over the given categories inside one Room transaction, so its database
 * writes commit or roll back together.
 */
package app.repository

import androidx.room.withTransaction
import app.data.db.LiveResponseSync

class RunInTransactionContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(items: List<VideoCategoryResponse>) {
        repository.database.withTransaction(
                LiveResponseSync(repository.database, items)
        )
    }
}

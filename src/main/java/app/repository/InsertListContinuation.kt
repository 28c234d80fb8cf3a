/*
 * Clears the stored categories and inserts the given ones into the database via
 * AppDtoMappers.clearAndInsert.
 */
package app.repository

class InsertListContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(items: List<VideoCategoryResponse>) {
        AppDtoMappers.clearAndInsert(repository.database, items)
    }
}

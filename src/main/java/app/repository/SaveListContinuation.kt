/*
 * Saves the given categories through the database's category DAO using
 * CategoryMappers.saveCategories.
 */
package app.repository

class SaveListContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(items: List<VideoCategoryResponse>) {
        CategoryMappers.saveCategories(repository.database.categoryDao(), items)
    }
}

/*
 * Returns the category groups straight from the category API, uncached.
 */
package app.repository

class LoadAllContinuation(
        private val repository: LearningRepository
) {
    suspend operator fun invoke(): List<VideoCategoryResponse> {
        return repository.categoryApi.getGroups()
    }
}

/*
 * Records the given keyword through misoRepository and returns once that suspend call finishes.
 */
package app.search.ui

internal suspend fun SearchViewModel.saveSearchTerm(keyword: String) {
    misoRepository.recordSearch(keyword)
}

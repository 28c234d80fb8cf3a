/*
 * Writes the given categories through the database's category DAO via saveCategories.
 */
package app.repository

import app.data.db.saveCategories

class SaveInterestsLambda(
    private val dataSource: SyncRepository,
) {
    suspend operator fun invoke(items: List<Category>) {
        saveCategories(dataSource.database.categoryDao(), items)
    }
}

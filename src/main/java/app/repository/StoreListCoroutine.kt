/*
 * Stores fetched quizzes in the repository's database through saveQuizzes.
 */
package app.repository

internal suspend fun LearningRepository.storeList(quizzes: List<Quiz>) {
    saveQuizzes(database, quizzes)
}

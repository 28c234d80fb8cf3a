/*
 * Immutable record implementing the Quiz interface, where every constructor property overrides one
 * of its members.
 */
package app.db.entity

import course2.Quiz
import course2.QuizStatus

data class QuizEntity(
    override val quizId: String,
    override val id: String,
    override val userId: String,
    override val courseId: String,
    override val isPassed: Boolean,
    override val status: QuizStatus
): Quiz

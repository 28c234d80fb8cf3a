/*
 * A user's record for one quiz in a course: ids, a pass flag and a status.
 */
package course2

/**
 * isPassed and getStatus are separate accessors, and nothing here ties one to the other.
 */
interface Quiz {
    val id: String?

    val courseId: String

    val quizId: String

    val userId: String

    val isPassed: Boolean

    val status: QuizStatus
}

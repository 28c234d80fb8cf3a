/*
 * Stores and watches the quizzes of a course in the `quiz` table. Batch writes go through the
 * shared adapter inside one transaction. The read side is a Flow that requeries whenever the
 * `quiz` table changes and rebuilds QuizEntity rows: the integer isPassed column becomes a Boolean
 * and the status text becomes a QuizStatus.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.db.QuizInsertAdapter
import app.db.entity.QuizEntity
import course2.QuizStatus
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `quiz` table (the user's lecture quizzes of a bought course), built by
 * BelvaliaDatabase_Impl. Writes go through QuizInsertAdapter (kind 1: INSERT OR REPLACE).
 */
class QuizDao(
    @JvmField val database: RoomDatabase
) {
    /**
     * The adapter receives this DAO as well as the database.
     */
    private val insertAdapter = QuizInsertAdapter(this, database, 1)

    suspend fun insertAll(quizzes: List<QuizEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            // The whole list is written in one transaction, so either every quiz is stored or, on
            // a throw, none is.
            database.beginTransaction()
            try {
                insertAdapter.insert(quizzes)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** A course's quizzes, again on every change of the table (CourseQueryLambda kind 5). */
    fun observeQuizzes(courseId: String): Flow<List<QuizEntity>> {
        // Bound once when the flow is built; each change of `quiz` reruns this same statement.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM quiz WHERE courseId = ?", 1)
        statement.bindString(1, courseId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("quiz"), object : Callable<List<QuizEntity>> {
            override fun call(): List<QuizEntity> {
                val cursor = query(database, statement, false, null)
                try {
                    val quizId = getColumnIndexOrThrow(cursor, "quizId")
                    val id = getColumnIndexOrThrow(cursor, "id")
                    val userId = getColumnIndexOrThrow(cursor, "userId")
                    val course = getColumnIndexOrThrow(cursor, "courseId")
                    // isPassed is stored as an integer: 0 reads as false, any other value (1, 2,
                    // ...) as true.
                    val isPassed = getColumnIndexOrThrow(cursor, "isPassed")
                    // The status column's text is turned into its enum by QuizStatus.fromValue.
                    val status = getColumnIndexOrThrow(cursor, "status")
                    val result = ArrayList<QuizEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(
                            QuizEntity(
                                cursor.getString(quizId),
                                cursor.getString(id),
                                cursor.getString(userId),
                                cursor.getString(course),
                                cursor.getInt(isPassed) != 0,
                                QuizStatus.fromValue(cursor.getString(status)),
                            )
                        )
                    }
                    return result
                } finally {
                    // The cursor is closed whether or not mapping succeeds.
                    cursor.close()
                }
            }

            // The query is released only when the callable is garbage-collected.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}

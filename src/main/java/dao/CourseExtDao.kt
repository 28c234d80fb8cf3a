/*
 * Observes whether the user bought a course. The flow rereads the isBought column of the matching
 * course_exts row on every change to that table and maps SQLite's integer to a Boolean.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `course_exts` table (the user's relation to a course and the homepage list
 * positions), built by BelvaliaDatabase_Impl.
 */
class CourseExtDao(
    @JvmField val database: RoomDatabase
) {
    /** Whether the user bought the course; null while nothing is stored (CourseQueryLambda kind 4). */
    fun observeIsBought(courseId: String): Flow<Boolean?> {
        val statement = RoomSQLiteQuery.acquire("SELECT isBought FROM course_exts WHERE courseId = ?", 1)
        statement.bindString(1, courseId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("course_exts"), object : Callable<Boolean?> {
            override fun call(): Boolean? {
                val cursor = query(database, statement, false, null)
                try {
                    // Null covers both a missing row and a NULL column; any non-zero value reads
                    // as true, so the flow emits true, false or null.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) != 0 else null
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }
}

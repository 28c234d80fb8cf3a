/*
 * Reads one cached course from Room. get runs a three-column query through CoroutinesRoom with a
 * cancellation signal and maps the first row, if there is one, to a BasicCourse.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import java.util.concurrent.Callable
import model.BasicCourse

/**
 * The DAO of the `courses` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class CourseDao(
    @JvmField val database: RoomDatabase
) {
    /** One stored course, null when it is not cached (LearningRepository.fetchCourse). */
    suspend fun get(id: String): BasicCourse? {
        val statement = RoomSQLiteQuery.acquire("SELECT id, title, coverImageUrl FROM courses WHERE id = ?", 1)
        statement.bindString(1, id)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Columns are read by position in the SELECT's order: 0 is id, 1 is title and 2 is
                // coverImageUrl.
                if (cursor.moveToFirst()) BasicCourse(cursor.getString(0), cursor.getString(1), cursor.getString(2)) else null
            } finally {
                cursor.close()
                // Released right after its single query, because, unlike a flow's statement, this
                // one is never reused.
                statement.release()
            }
        })
    }
}

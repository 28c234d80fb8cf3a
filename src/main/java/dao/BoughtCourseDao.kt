/*
 * Clears the bought-course table in Room. Room's shared DELETE statement is compiled on first use
 * and reused afterwards. deleteAll acquires it, runs it in a transaction on Room's write path and
 * always hands it back.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import java.util.concurrent.Callable

/**
 * The DAO of the `bought_course_ext` table (the user's bought courses: sort and view times),
 * built by BelvaliaDatabase_Impl.
 */
class BoughtCourseDao(
    @JvmField val database: RoomDatabase
) {
    private val preparedStmtOfDeleteAll = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM `bought_course_ext`"
    }

    /** Forgets every bought-course record (the learning tab reloads them). */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = preparedStmtOfDeleteAll.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // Released in the outer finally, so the shared statement is returned even when the
                // delete or the transaction fails.
                preparedStmtOfDeleteAll.release(statement)
            }
        })
    }
}

/*
 * Reads and writes a course's assignment works in Room. insertAll writes a batch through the
 * insert adapter inside one transaction on Room's write path. observeAssignmentCreations builds a
 * flow that reruns the bound SELECT each time the table changes. It maps every row to an entity
 * and turns the status string back into an AssignmentStatus.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.db.AssignmentInsertAdapter
import app.db.entity.AssignmentCreationEntity
import course2.AssignmentStatus
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `assignment_creations` table (the user's assignment works in a bought course),
 * built by BelvaliaDatabase_Impl. Writes go through AssignmentInsertAdapter (kind 1: INSERT OR
 * REPLACE).
 */
class AssignmentCreationDao(
    @JvmField val database: RoomDatabase
) {
    /**
     * Created once per DAO and shared by every insertAll call.
     */
    private val insertAdapter = AssignmentInsertAdapter(this, database, 1)

    suspend fun insertAll(creations: List<AssignmentCreationEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            // The explicit transaction makes the batch atomic: an exception before
            // setTransactionSuccessful rolls back every row.
            database.beginTransaction()
            try {
                insertAdapter.insert(creations)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** A course's assignment works, again on every change of the table (CourseQueryLambda kind 7). */
    fun observeAssignmentCreations(courseId: String): Flow<List<AssignmentCreationEntity>> {
        // Acquired and bound once per flow; every rerun of the query reuses this statement.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM assignment_creations WHERE courseId = ?", 1)
        statement.bindString(1, courseId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("assignment_creations"), object : Callable<List<AssignmentCreationEntity>> {
            override fun call(): List<AssignmentCreationEntity> {
                val cursor = query(database, statement, false, null)
                try {
                    // Indices are looked up by name on each run, so the column order in the table
                    // does not matter; a missing column throws.
                    val id = getColumnIndexOrThrow(cursor, "id")
                    val status = getColumnIndexOrThrow(cursor, "status")
                    val ownerId = getColumnIndexOrThrow(cursor, "ownerId")
                    val assignmentId = getColumnIndexOrThrow(cursor, "assignmentId")
                    val course = getColumnIndexOrThrow(cursor, "courseId")
                    val result = ArrayList<AssignmentCreationEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(
                            AssignmentCreationEntity(
                                cursor.getString(id),
                                AssignmentStatus.fromValue(cursor.getString(status)),
                                cursor.getString(ownerId),
                                cursor.getString(assignmentId),
                                cursor.getString(course),
                            )
                        )
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // Released only when the callable is garbage collected, because every emission of the
            // flow needs the bound statement.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}

/*
 * Writes and reads lecture notes in the `notes` table through Room. Single inserts and the
 * course-wide replace go through one insertion adapter that binds all nine columns. The
 * single-note update, the single-note delete and the per-course delete each use a shared prepared
 * statement that is acquired, bound, run and then released. Every write runs on Room's coroutine
 * executor inside its own transaction, so a throw rolls it back. The read side is a Flow that
 * reruns its SELECT whenever the `notes` table changes and maps each row back to a NoteEntity,
 * turning the stored millisecond columns back into dates.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.db.Converters
import app.data.db.CourseStatements
import app.db.entity.NoteEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The DAO of the `notes` table (lecture notes), built by BelvaliaDatabase_Impl. Dates are stored
 * as epoch milliseconds.
 */
class NoteDao(
    @JvmField val database: RoomDatabase
) {
    /**
     * Built once per DAO and shared by insert and updateCourseBoughtInfo. Because the statement is
     * INSERT OR REPLACE, a row that clashes with a stored one on a unique or primary key replaces
     * it instead of failing.
     */
    private val insertAdapterOfNoteEntity = object : EntityInsertionAdapter<NoteEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `notes` (`id`,`courseId`,`lectureNumber`,`moduleItemId`,`note`,`time`,`title`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Indexes are 1-based and follow the column order of the INSERT above; time is widened
        // from Int to Long. The !! on both date conversions means a null result from Converters
        // throws and aborts the write.
        override fun bind(statement: SupportSQLiteStatement, entity: NoteEntity) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.courseId)
            statement.bindString(3, entity.lectureNumber)
            statement.bindString(4, entity.moduleItemId)
            statement.bindString(5, entity.note)
            statement.bindLong(6, entity.time.toLong())
            statement.bindString(7, entity.title)
            statement.bindLong(8, Converters.dateToTimestamp(entity.createdAt)!!)
            statement.bindLong(9, Converters.dateToTimestamp(entity.updatedAt)!!)
        }
    }

    /** UPDATE notes SET note = ?, updatedAt = ? WHERE id = ? */
    private val preparedStmtOfUpdate = CourseStatements(database, 19)

    /** DELETE FROM notes WHERE id = ? */
    private val preparedStmtOfDeleteNote = CourseStatements(database, 20)

    /** DELETE FROM notes WHERE courseId = ? */
    private val preparedStmtOfDeleteCourseNotes = CourseStatements(database, 18)

    /**
     * The true argument runs this on Room's transaction executor. endTransaction in the finally
     * commits only if setTransactionSuccessful was reached; a throw from the insert rolls back
     * instead.
     */
    suspend fun insert(entity: NoteEntity) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapterOfNoteEntity.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Sets a note's text and its update time. */
    suspend fun update(note: String, updatedAt: Date, id: String) {
        // The binding order matches the note, updatedAt and id placeholders. The outer finally
        // hands the statement back even when the update throws, so later calls can acquire it
        // again.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = preparedStmtOfUpdate.acquire()
            statement.bindString(1, note)
            statement.bindLong(2, Converters.dateToTimestamp(updatedAt)!!)
            statement.bindString(3, id)
            try {
                database.beginTransaction()
                try {
                    // The changed-row count is discarded, so an id that matches no row changes
                    // nothing and reports nothing.
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStmtOfUpdate.release(statement)
            }
        })
    }

    suspend fun deleteNote(id: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // Same acquire, bind, transaction and release shape as update. Deleting an unknown id
            // removes no row and raises no error.
            val statement = preparedStmtOfDeleteNote.acquire()
            statement.bindString(1, id)
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                preparedStmtOfDeleteNote.release(statement)
            }
        })
    }

    /** Replaces the stored notes of one course by the given ones, in one transaction. */
    suspend fun updateCourseBoughtInfo(courseId: String, notes: List<NoteEntity>) {
        // The delete and the inserts share one transaction, so a failure in either step rolls both
        // back and the old notes stay.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val statement = preparedStmtOfDeleteCourseNotes.acquire()
                statement.bindString(1, courseId)
                try {
                    statement.executeUpdateDelete()
                } finally {
                    // The statement is released as soon as the delete has run, still inside the
                    // transaction, before the inserts begin.
                    preparedStmtOfDeleteCourseNotes.release(statement)
                }
                // The course ends with exactly the given notes. For example, stored [a, b] with
                // given [b, c] leaves [b, c]; an empty list leaves none.
                insertAdapterOfNoteEntity.insert(notes)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * A course's notes, again on every change of the table (the classroom's notes list; the
     * query flow that app.repository.CourseQueryLambda builds as its kind 3).
     */
    fun observeNotes(courseId: String): Flow<List<NoteEntity>> {
        // The query is acquired and bound once, when the flow is built, and every emission reruns
        // the same bound statement.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM notes WHERE courseId = ?", 1)
        statement.bindString(1, courseId)
        // false means the query is not wrapped in a transaction. arrayOf("notes") is the set of
        // tables whose changes trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, arrayOf("notes"), object : Callable<List<NoteEntity>> {
            override fun call(): List<NoteEntity> {
                val cursor = query(database, statement, false, null)
                try {
                    // Column indexes are looked up by name on every run, so the column order of
                    // SELECT * does not matter; a missing column throws.
                    val id = getColumnIndexOrThrow(cursor, "id")
                    val course = getColumnIndexOrThrow(cursor, "courseId")
                    val lectureNumber = getColumnIndexOrThrow(cursor, "lectureNumber")
                    val moduleItemId = getColumnIndexOrThrow(cursor, "moduleItemId")
                    val note = getColumnIndexOrThrow(cursor, "note")
                    val time = getColumnIndexOrThrow(cursor, "time")
                    val title = getColumnIndexOrThrow(cursor, "title")
                    val createdAt = getColumnIndexOrThrow(cursor, "createdAt")
                    val updatedAt = getColumnIndexOrThrow(cursor, "updatedAt")
                    // Sized to the row count up front, so filling the list never needs to grow it.
                    val result = ArrayList<NoteEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // The createdAt and updatedAt millisecond values go back through
                        // Converters.fromTimestamp, and the !! throws if either gives null.
                        result.add(
                            NoteEntity(
                                cursor.getString(id),
                                cursor.getString(course),
                                cursor.getString(lectureNumber),
                                cursor.getString(moduleItemId),
                                cursor.getString(note),
                                cursor.getInt(time),
                                cursor.getString(title),
                                Converters.fromTimestamp(cursor.getLong(createdAt))!!,
                                Converters.fromTimestamp(cursor.getLong(updatedAt))!!,
                            )
                        )
                    }
                    return result
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    cursor.close()
                }
            }

            // The shared query is released only when this callable is garbage-collected, not when
            // a collector stops.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}

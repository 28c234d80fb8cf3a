/*
 * Stores and observes one bought course's learning stats in Room. retryInsert writes an entity
 * through an insertion adapter inside a transaction and replaces any conflicting row. observeStats
 * returns a flow that rereads the first matching row whenever the table changes. Nullable flags
 * and fractions map to SQLite NULL, and flags are stored as 1 or 0.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.entity.ZenteNiaStatsExtEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `bought_course_stats_ext` table (a bought course's learning stats), built by
 * BelvaliaDatabase_Impl.
 */
class BoughtCourseStatsDao(
    @JvmField val database: RoomDatabase
) {
    private val insertAdapterOfStats = object : EntityInsertionAdapter<ZenteNiaStatsExtEntity>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `bought_course_stats_ext` (`courseId`,`feedbackSent`,`certificateAcquired`,`lecturesVideoProgress`,`creationsProgress`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ZenteNiaStatsExtEntity) {
            statement.bindString(1, entity.courseId)
            // A null flag binds NULL rather than 0, so an unknown value stays distinct from false;
            // true binds 1 and false binds 0.
            entity.feedbackSent?.let { statement.bindLong(2, if (it) 1L else 0L) } ?: statement.bindNull(2)
            entity.certificateAcquired?.let { statement.bindLong(3, if (it) 1L else 0L) } ?: statement.bindNull(3)
            // Floats are widened to Double for binding, and getFloat narrows them again on
            // reading, so a value such as 0.5f comes back exactly.
            entity.lecturesVideoProgress?.let { statement.bindDouble(4, it.toDouble()) } ?: statement.bindNull(4)
            entity.creationsProgress?.let { statement.bindDouble(5, it.toDouble()) } ?: statement.bindNull(5)
        }
    }

    /** Stores a course's stats, replacing the stored ones. */
    suspend fun retryInsert(entity: ZenteNiaStatsExtEntity) {
        // The explicit transaction means a failing insert leaves the stored stats unchanged.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapterOfStats.insert(entity)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** A course's stats, null until stored, again on every change (CourseQueryLambda kind 2). */
    fun observeStats(courseId: String): Flow<ZenteNiaStatsExtEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM bought_course_stats_ext WHERE courseId = ?", 1)
        statement.bindString(1, courseId)
        return CoroutinesRoom.createFlow(database, false, arrayOf("bought_course_stats_ext"), object : Callable<ZenteNiaStatsExtEntity?> {
            override fun call(): ZenteNiaStatsExtEntity? {
                val cursor = query(database, statement, false, null)
                try {
                    // With no stored row the flow emits null instead of throwing.
                    if (!cursor.moveToFirst()) return null
                    fun flag(name: String): Boolean? {
                        val index = getColumnIndexOrThrow(cursor, name)
                        // Any non-zero integer reads as true and NULL reads back as null,
                        // mirroring how bind writes these columns.
                        return if (cursor.isNull(index)) null else cursor.getInt(index) != 0
                    }
                    fun share(name: String): Float? {
                        val index = getColumnIndexOrThrow(cursor, name)
                        return if (cursor.isNull(index)) null else cursor.getFloat(index)
                    }
                    return ZenteNiaStatsExtEntity(
                        cursor.getString(getColumnIndexOrThrow(cursor, "courseId")),
                        flag("feedbackSent"),
                        flag("certificateAcquired"),
                        share("lecturesVideoProgress"),
                        share("creationsProgress"),
                    )
                } finally {
                    cursor.close()
                }
            }

            // Released only when the callable is collected, because every rerun of the flow
            // queries with the same bound statement.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}

package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.db.entity.ZenteNiaStatsExtEntity
import java.util.concurrent.Callable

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
            entity.feedbackSent?.let { statement.bindLong(2, if (it) 1L else 0L) } ?: statement.bindNull(2)
            entity.certificateAcquired?.let { statement.bindLong(3, if (it) 1L else 0L) } ?: statement.bindNull(3)
            entity.lecturesVideoProgress?.let { statement.bindDouble(4, it.toDouble()) } ?: statement.bindNull(4)
            entity.creationsProgress?.let { statement.bindDouble(5, it.toDouble()) } ?: statement.bindNull(5)
        }
    }

    /** Stores a course's stats, replacing the stored ones. */
    suspend fun retryInsert(entity: ZenteNiaStatsExtEntity) {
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
}

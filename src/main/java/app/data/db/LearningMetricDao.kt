/*
 * Keeps learning metrics in SQLite on Room's coroutine executors. saveMetric inserts a batch in
 * one transaction. fetchMetricsList reads every row without a transaction, and getLearningMetrics
 * reads them and can delete them within the same write transaction. Both reads share readAll,
 * which maps each cursor row to an entity and turns stored names back into enum values. Each query
 * object is acquired per call and released in a finally block.
 */
package app.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.belvalia.belvalia.data.apirequest.LearningMetricsEndReason
import com.belvalia.belvalia.data.apirequest.LearningMetricsType
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity
import java.util.concurrent.Callable

/**
 * The DAO of the `learning_metrics` table: the learning metrics kept until they are uploaded.
 * The enums are stored by name, as Room stores them; writes go through
 * LearningMetricsInsertAdapter (kind 1: INSERT OR REPLACE).
 */
class LearningMetricDao(
    @JvmField val database: RoomDatabase
) {
    /**
     * Created once per DAO and reused for every insert.
     */
    private val insertAdapter = LearningMetricsInsertAdapter(this, database, 1)

    /** DELETE FROM learning_metrics */
    private val preparedStmtOfDeleteAll = CourseStatements(database, 17)

    /**
     * The batch is atomic: if any entity fails, endTransaction without setTransactionSuccessful
     * rolls back all of them. An empty list commits an empty transaction.
     */
    suspend fun saveMetric(metrics: List<LearningMetricsEntity>) {
        // true marks the block as a transaction, so Room runs it on its transaction executor.
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                insertAdapter.insert(metrics)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Every stored metric. */
    suspend fun fetchMetricsList(): List<LearningMetricsEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM learning_metrics", 0)
        // The cancellation signal lets Room stop the query if the calling coroutine is cancelled.
        // A single read needs no transaction.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            try {
                readAll(statement)
            } finally {
                statement.release()
            }
        })
    }

    /**
     * Every stored metric; with clear they are also deleted, in the same transaction, because the
     * caller is about to upload them (and saves them again if the upload fails).
     */
    suspend fun getLearningMetrics(clear: Boolean): List<LearningMetricsEntity> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM learning_metrics", 0)
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Reading and deleting inside one write transaction means no metric inserted by
                // another writer can land between the read and the delete and then be deleted
                // unread.
                val metrics = readAll(statement)
                if (clear) {
                    val delete = preparedStmtOfDeleteAll.acquire()
                    try {
                        delete.executeUpdateDelete()
                    } finally {
                        preparedStmtOfDeleteAll.release(delete)
                    }
                }
                database.setTransactionSuccessful()
                metrics
            } finally {
                database.endTransaction()
                // The query is released after the transaction ends, whether it committed or rolled
                // back.
                statement.release()
            }
        })
    }

    private fun readAll(statement: RoomSQLiteQuery): List<LearningMetricsEntity> {
        // Runs the statement without copying the cursor and without a cancellation signal.
        val cursor = query(database, statement, false, null)
        try {
            // Column positions are looked up by name once per read, so the mapping does not depend
            // on column order. A missing column throws.
            val id = getColumnIndexOrThrow(cursor, "id")
            val sessionId = getColumnIndexOrThrow(cursor, "sessionId")
            val type = getColumnIndexOrThrow(cursor, "type")
            val courseId = getColumnIndexOrThrow(cursor, "courseId")
            val lectureId = getColumnIndexOrThrow(cursor, "lectureId")
            val resourceId = getColumnIndexOrThrow(cursor, "resourceId")
            val startTime = getColumnIndexOrThrow(cursor, "startTime")
            val endTime = getColumnIndexOrThrow(cursor, "endTime")
            val videoProgressSeconds = getColumnIndexOrThrow(cursor, "videoProgressSeconds")
            val totalDurationOfVideo = getColumnIndexOrThrow(cursor, "totalDurationOfVideo")
            val playbackRate = getColumnIndexOrThrow(cursor, "playbackRate")
            val pauseCount = getColumnIndexOrThrow(cursor, "pauseCount")
            val seekCount = getColumnIndexOrThrow(cursor, "seekCount")
            val sessionEndReason = getColumnIndexOrThrow(cursor, "sessionEndReason")
            // cursor.count only presizes the list.
            val result = ArrayList<LearningMetricsEntity>(cursor.count)
            while (cursor.moveToNext()) {
                // Nullable columns map SQL NULL to Kotlin null; getInt alone would give 0.
                fun string(index: Int) = if (cursor.isNull(index)) null else cursor.getString(index)
                fun int(index: Int) = if (cursor.isNull(index)) null else cursor.getInt(index)
                // type must hold a LearningMetricsType name, and valueOf throws on any other text,
                // failing the whole read. A NULL sessionEndReason stays null, and any other value
                // goes through valueOf.
                result.add(
                    LearningMetricsEntity(
                        cursor.getInt(id),
                        string(sessionId),
                        LearningMetricsType.valueOf(cursor.getString(type)),
                        string(courseId),
                        string(lectureId),
                        string(resourceId),
                        string(startTime),
                        string(endTime),
                        int(videoProgressSeconds),
                        int(totalDurationOfVideo),
                        if (cursor.isNull(playbackRate)) null else cursor.getFloat(playbackRate),
                        int(pauseCount),
                        int(seekCount),
                        string(sessionEndReason)?.let { LearningMetricsEndReason.valueOf(it) },
                    )
                )
            }
            return result
        } finally {
            // Closed in finally, so the cursor is freed even when a row fails to map.
            cursor.close()
        }
    }

    /**
     * enumToString stores an enum by its name, which the valueOf calls in readAll turn back into
     * the same constant.
     */
    companion object {
        /** An enum as its column text: its name. */
        @JvmStatic
        fun enumToString(value: Enum<*>): String = value.name
    }
}

/*
 * Stores and observes each lecture's video progress. insertAll, and retryInsert through it, write
 * with one insert adapter inside a transaction. observeVideoPlaybackProgresses returns a Flow
 * whose Callable reruns the query whenever Room reports a change to video_playback_progresses. The
 * query object is bound once, shared by every run, and released only when that Callable is
 * finalized.
 */
package app.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.db.entity.VideoPlaybackProgressEntity
import course2.PlaybackConverters
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `video_playback_progresses` table (the user's progress in each lecture video),
 * built by BelvaliaDatabase_Impl. Writes go through VideoPlaybackInsertAdapter (kind 1: INSERT OR
 * REPLACE).
 */
class VideoPlaybackDao(
    @JvmField val database: RoomDatabase
) {
    private val insertAdapter = VideoPlaybackInsertAdapter(this, database, 1)

    /** Stores one lecture's progress, replacing the stored one (LearningRepository.updateVideoPlaybackProgress). */
    suspend fun retryInsert(progress: VideoPlaybackProgressEntity) {
        // A single progress is sent as a one-item batch, so it shares insertAll's transaction and
        // replace behaviour.
        insertAll(listOf(progress))
    }

    suspend fun insertAll(progresses: List<VideoPlaybackProgressEntity>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // On a throw nothing from the batch is kept, because the transaction is never
                // marked successful.
                insertAdapter.insert(progresses)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** A course's lecture progresses, again on every change of the table (CourseQueryLambda kind 9). */
    fun observeVideoPlaybackProgresses(courseId: String): Flow<List<VideoPlaybackProgressEntity>> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM video_playback_progresses WHERE courseId = ?", 1)
        // Bound once: every emission reruns this same statement with this courseId.
        statement.bindString(1, courseId)
        // false means no transaction. The table array is what Room's invalidation tracker watches
        // to trigger a new run.
        return CoroutinesRoom.createFlow(database, false, arrayOf("video_playback_progresses"), object : Callable<List<VideoPlaybackProgressEntity>> {
            override fun call(): List<VideoPlaybackProgressEntity> {
                val cursor = query(database, statement, false, null)
                try {
                    val id = getColumnIndexOrThrow(cursor, "id")
                    val status = getColumnIndexOrThrow(cursor, "status")
                    val ownerId = getColumnIndexOrThrow(cursor, "ownerId")
                    val lectureId = getColumnIndexOrThrow(cursor, "lectureId")
                    val course = getColumnIndexOrThrow(cursor, "courseId")
                    val progress = getColumnIndexOrThrow(cursor, "progressInSeconds")
                    val result = ArrayList<VideoPlaybackProgressEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        // status text goes back through PlaybackConverters.fromValue. The other
                        // columns are read as stored, with progressInSeconds read as a double.
                        result.add(
                            VideoPlaybackProgressEntity(
                                cursor.getString(id),
                                PlaybackConverters.fromValue(cursor.getString(status)),
                                cursor.getString(ownerId),
                                cursor.getString(lectureId),
                                cursor.getString(course),
                                cursor.getDouble(progress),
                            )
                        )
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The statement outlives each run, so it is released when the Callable object is
            // garbage-collected rather than after a query.
            protected fun finalize() {
                statement.release()
            }
        })
    }
}

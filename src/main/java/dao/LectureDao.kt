/*
 * Caches single lectures in Room. saveLectureResponse writes a fetched lecture's id, course,
 * title, permission and video id with one INSERT OR REPLACE. get returns a flow that rereads that
 * row whenever the lectures table changes, so a save reaches active observers.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.db.entity.LectureEntity
import com.belvalia.belvalia.data.apiresponses.LectureResponse
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The DAO of the `lectures` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class LectureDao(
    @JvmField val database: RoomDatabase
) {
    /** One lecture, again on every change of the table (LearningRepository.observeLectures). */
    fun get(id: String): Flow<LectureEntity?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM lectures WHERE id = ?", 1)
        statement.bindString(1, id)
        // The flow watches the whole lectures table, so saving any lecture reruns this query and
        // may emit an unchanged value.
        return CoroutinesRoom.createFlow(database, false, arrayOf("lectures"), object : Callable<LectureEntity?> {
            override fun call(): LectureEntity? {
                val cursor = query(database, statement, false, null)
                try {
                    // Only the first row is read, and a missing lecture emits null.
                    return if (cursor.moveToFirst()) LectureEntity(
                        cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("courseId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("permission")),
                        cursor.getString(cursor.getColumnIndexOrThrow("videoId"))
                    ) else null
                } finally {
                    cursor.close()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /** Stores a fetched lecture, replacing the stored one. */
    suspend fun saveLectureResponse(lecture: LectureResponse) {
        // Runs a single statement on Room's write path with no explicit transaction, and compiles
        // that statement again on every call.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement("INSERT OR REPLACE INTO `lectures` (`id`,`courseId`,`title`,`permission`,`videoId`) VALUES (?,?,?,?,?)")
            statement.bindString(1, lecture.id)
            statement.bindString(2, lecture.courseId)
            statement.bindString(3, lecture.title)
            // Permission and video id may be null and then bind NULL, so a lecture without a video
            // stores no videoId.
            lecture.permission?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            lecture.video?.id?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            statement.executeInsert()
        })
    }
}

/*
 * Caches a course's chapters and their module items in Room. insert writes every chapter and item,
 * with its position in the list, inside one transaction. deleteModuleItemsOf removes both kinds of
 * row for a course. getRelatedModuleContentId looks up the content that a single item points to.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.belvalia.belvalia.data.apiresponses.LectureModuleResponse
import com.belvalia.belvalia.data.apiresponses.ModuleItemResponse
import java.util.concurrent.Callable

/**
 * The DAO of the `module_items` table (a course's chapters' items), built by
 * BelvaliaDatabase_Impl.
 */
class ModuleItemDao(
    @JvmField val database: RoomDatabase
) {
    /** The lecture (or other content) that a module item stands for, null when unknown. */
    suspend fun getRelatedModuleContentId(moduleItemId: String): String? {
        val statement = RoomSQLiteQuery.acquire("SELECT relatedModuleContentId FROM module_items WHERE id = ?", 1)
        statement.bindString(1, moduleItemId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // Null for both an unknown item and a NULL column.
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /** Removes a course's chapters and their module items (LearningRepository.fetchModuleItems). */
    suspend fun deleteModuleItemsOf(courseId: String) {
        CoroutinesRoom.execute(database, true, Callable {
            // Items are deleted first, then chapters, both filtered by the same course id, and
            // each statement is compiled per call.
            for (sql in listOf("DELETE FROM module_items WHERE courseId = ?", "DELETE FROM chapters WHERE courseId = ?")) {
                val statement = database.compileStatement(sql)
                statement.bindString(1, courseId)
                statement.executeUpdateDelete()
            }
        })
    }

    /** Stores a course's chapters with their module items in list order, replacing stored rows. */
    suspend fun insert(courseId: String, chapters: List<LectureModuleResponse>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // Both statements are compiled once and rebound for every row, and each bind
                // overwrites the values of the previous row.
                val chapterStatement = database.compileStatement("INSERT OR REPLACE INTO `chapters` (`courseId`,`listIndex`,`id`,`title`,`chapterNumber`) VALUES (?,?,?,?,?)")
                val itemStatement = database.compileStatement("INSERT OR REPLACE INTO `module_items` (`id`,`listIndex`,`chapterId`,`courseId`,`relatedModuleContentId`,`permission`,`lectureVideoLengthInSeconds`,`type`,`chapterNumber`,`title`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000`) VALUES (?,?,?,?,?,?,?,?,?,?,'','','')")
                chapters.forEachIndexed { chapterIndex, chapter ->
                    chapterStatement.bindString(1, courseId)
                    // Stores the chapter's position in the given list; three chapters get 0, 1 and
                    // 2.
                    chapterStatement.bindLong(2, chapterIndex.toLong())
                    chapterStatement.bindString(3, chapter.id)
                    chapterStatement.bindString(4, chapter.title)
                    chapterStatement.bindString(5, chapter.chapterNumber)
                    chapterStatement.executeInsert()
                    chapter.moduleItems.forEachIndexed { index, item ->
                        itemStatement.bindString(1, item.id.orEmpty())
                        // Item indices restart at 0 in every chapter, so listIndex orders items
                        // only within their chapter.
                        itemStatement.bindLong(2, index.toLong())
                        itemStatement.bindString(3, chapter.id)
                        itemStatement.bindString(4, courseId)
                        // The item's lectureId is stored as the value that
                        // getRelatedModuleContentId later returns.
                        itemStatement.bindString(5, item.lectureId)
                        item.permission?.let { itemStatement.bindString(6, it) } ?: itemStatement.bindNull(6)
                        // Only a ModuleItemResponse carries a video length; any other item stores
                        // 0.
                        itemStatement.bindLong(7, ((item as? ModuleItemResponse)?.lectureVideoLengthInSeconds ?: 0).toLong())
                        // The type is stored as its server string, for example LECTURE, which
                        // ModuleItemType.fromValue turns back into the constant.
                        itemStatement.bindString(8, item.type.value)
                        itemStatement.bindString(9, item.chapterNumber.orEmpty())
                        itemStatement.bindString(10, item.title.orEmpty())
                        itemStatement.executeInsert()
                    }
                }
                // Marked successful only after every row is written, so an exception in any bind
                // or insert rolls back all chapters and items of this call.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}

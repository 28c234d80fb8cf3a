package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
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
                if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }
}

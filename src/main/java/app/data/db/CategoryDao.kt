/*
 * Writes and reads the categories table with hand-built SQL on Room's database. Both writers run
 * on Room's coroutine executor, inside one transaction around the recursive write. A failure part
 * way through therefore rolls back every row written in that call.
 */
package app.data.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import app.db.entity.CategoryEntity
import com.belvalia.belvalia.data.apiresponses.GroupResponse
import java.util.concurrent.Callable

/**
 * The DAO of the `categories` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class CategoryDao(
    @JvmField val database: RoomDatabase
) {
    /** Replaces every stored category by the given groups and their subcategories. */
    suspend fun saveGroups(groups: List<GroupResponse>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                // The delete shares the transaction, so if the write fails the old categories come
                // back.
                database.compileStatement("DELETE FROM categories").executeUpdateDelete()
                write(groups, null)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /** Stores the given groups and their subcategories, replacing rows with the same id. */
    suspend fun insertAll(groups: List<GroupResponse>) {
        CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                write(groups, null)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }

    /**
     * Writes depth first. A group with subcategories B and C stores the group with a null
     * parentId, then B and C with the group's id as their parentId. Each level compiles its own
     * statement.
     */
    private fun write(groups: List<GroupResponse>, parentId: String?) {
        val statement = database.compileStatement("INSERT OR REPLACE INTO `categories` (`id`,`sort`,`title`,`uniqueName`,`parentId`) VALUES (?,?,?,?,?)")
        groups.forEach { group ->
            statement.bindString(1, group.id)
            // A null sort is stored as 0.
            statement.bindLong(2, (group.sort ?: 0).toLong())
            statement.bindString(3, group.title)
            statement.bindString(4, group.uniqueName)
            // Top-level rows store SQL NULL, not an empty string.
            parentId?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            // Each row overwrites the previous row's bindings before executing. INSERT OR REPLACE
            // lets a repeated id replace its earlier row.
            statement.executeInsert()
            write(group.subCategories, group.id)
        }
    }

    /** The stored category with the given unique name, null when there is none. */
    suspend fun getByUniqueName(uniqueName: String): CategoryEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE uniqueName = ?", 1)
        statement.bindString(1, uniqueName)
        // Reads on Room's executor with a cancellation signal, so cancelling the coroutine can
        // stop the query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable {
            val cursor = query(database, statement, false, null)
            try {
                // When several rows share the unique name, only the first is returned.
                if (cursor.moveToFirst()) CategoryEntity(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sort")),
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("uniqueName")),
                    cursor.getString(cursor.getColumnIndexOrThrow("parentId"))
                ) else null
            } finally {
                // Closing the cursor and releasing the query in finally frees them even when a
                // column lookup throws.
                cursor.close()
                statement.release()
            }
        })
    }
}

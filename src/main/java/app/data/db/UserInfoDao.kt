package app.data.db

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.db.entity.UserInfo
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The user_info table: one row, the logged-in user. Reads go through UserLoader (kind 0 a
 * LiveData source, kind 1 the id column, kind 2 a one-shot read); writes through
 * UserInfoWriteAdapter, whose kind 1 is INSERT OR REPLACE so a refresh overwrites the row.
 */
class UserInfoDao(
    base: RoomDatabase
) {
    @JvmField
    val lock = Converters()

    @JvmField
    val database: RoomDatabase = base

    @JvmField
    val __insertAdapterOfUserInfo: UserInfoWriteAdapter = UserInfoWriteAdapter(this, base, 1)

    suspend fun fetchUserInfo(): UserInfo? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_info", 0)
        val signal = createCancellationSignal()
        val callable = UserLoader(this, query, 2)
        return CoroutinesRoom.execute(database, false, signal, callable) as UserInfo?
    }

    /** The stored row, or null, followed through the invalidation tracker. */
    fun createUserInfoFlow(): LiveData<UserInfo?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM user_info", 0)
        @Suppress("UNCHECKED_CAST")
        val callable = UserLoader(this, query, 0) as Callable<UserInfo?>
        return database.invalidationTracker.createLiveData(arrayOf("user_info"), false, callable)
    }

    /** The stored user's id, null when nobody is logged in; a new value on every change. */
    fun observeUserId(): Flow<String?> {
        val query = RoomSQLiteQuery.acquire("SELECT id FROM user_info", 0)
        @Suppress("UNCHECKED_CAST")
        val callable = UserLoader(this, query, 1) as Callable<String?>
        return CoroutinesRoom.createFlow(database, false, arrayOf("user_info"), callable)
    }

    /** Stores the row, replacing the stored one with the same id; returns its row id. */
    suspend fun insert(entity: UserInfo): Long {
        return CoroutinesRoom.execute(database, true, Callable {
            database.beginTransaction()
            try {
                val rowId = __insertAdapterOfUserInfo.insertAndReturnId(entity)
                database.setTransactionSuccessful()
                rowId
            } finally {
                database.endTransaction()
            }
        })
    }
}

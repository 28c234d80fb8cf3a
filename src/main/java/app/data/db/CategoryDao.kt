package app.data.db

import androidx.room.RoomDatabase

/**
 * The DAO of the `categories` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class CategoryDao(
    @JvmField val database: RoomDatabase
)

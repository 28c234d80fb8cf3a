package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `chapters` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class ChapterDao(
    @JvmField val database: RoomDatabase
)

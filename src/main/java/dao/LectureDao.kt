package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `lectures` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class LectureDao(
    @JvmField val database: RoomDatabase
)

package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `courses` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class CourseDao(
    @JvmField val database: RoomDatabase
)

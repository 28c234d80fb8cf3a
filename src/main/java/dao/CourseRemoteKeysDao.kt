package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `course_remote_keys` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class CourseRemoteKeysDao(
    @JvmField val database: RoomDatabase
)

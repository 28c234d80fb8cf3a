package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `bought_course_ext` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class BoughtCourseDao(
    @JvmField val database: RoomDatabase
)

package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `bought_course_stats_ext` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class BoughtCourseStatsDao(
    @JvmField val database: RoomDatabase
)

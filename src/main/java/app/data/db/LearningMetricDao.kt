package app.data.db

import androidx.room.RoomDatabase

/**
 * The DAO of the `learning_metrics` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class LearningMetricDao(
    @JvmField val database: RoomDatabase
)

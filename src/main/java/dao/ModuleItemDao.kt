package dao

import androidx.room.RoomDatabase

/**
 * The DAO of the `module_items` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class ModuleItemDao(
    @JvmField val database: RoomDatabase
)

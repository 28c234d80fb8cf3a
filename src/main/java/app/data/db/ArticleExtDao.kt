package app.data.db

import androidx.room.RoomDatabase

/**
 * The DAO of the `article_exts` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class ArticleExtDao(
    @JvmField val database: RoomDatabase
)

package app.data.db

import androidx.room.RoomDatabase

/**
 * The DAO of the `video_playback_progresses` table, built by BelvaliaDatabase_Impl. Its queries are added here as the
 * callers that need them come into the build.
 */
class VideoPlaybackDao(
    @JvmField val database: RoomDatabase
)

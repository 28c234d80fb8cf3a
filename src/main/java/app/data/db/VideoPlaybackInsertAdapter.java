/*
 * Room insertion adapter for video_playback_progresses: createQuery() gives the INSERT for the
 * chosen conflict rule, and bind() copies one VideoPlaybackProgressEntity into its six
 * placeholders. Room prepares the query and calls bind for each entity it inserts. The update in
 * AssignmentDeleteDao writes the same six columns and adds id again for its WHERE.
 */
package app.data.db;

import app.db.entity.VideoPlaybackProgressEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import course2.PlaybackConverters;

public final class VideoPlaybackInsertAdapter extends EntityInsertionAdapter<VideoPlaybackProgressEntity> {
    /**
     * 0 selects INSERT OR IGNORE; every other value selects INSERT OR REPLACE. Both branches of
     * bind() bind identically.
     */
    public final int kind;
    public final VideoPlaybackDao dao;

    /**
     * The kind passed here fixes the conflict rule for the adapter's whole lifetime.
     */
    public VideoPlaybackInsertAdapter(VideoPlaybackDao dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * With IGNORE, SQLite skips a row that violates a uniqueness constraint and keeps the stored
     * one; with REPLACE, it deletes the conflicting row and inserts the new one.
     */
    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `video_playback_progresses` (`id`,`status`,`ownerId`,`lectureId`,`courseId`,`progressInSeconds`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `video_playback_progresses` (`id`,`status`,`ownerId`,`lectureId`,`courseId`,`progressInSeconds`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Six placeholders, bound in the column order of createQuery(). There is no WHERE clause, so id appears
     * only at index 1.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, VideoPlaybackProgressEntity obj) {
        switch (kind) {
            case 0:
                {
                    VideoPlaybackProgressEntity videoPlaybackProgressEntity = obj;
                    supportSQLiteStatement.bindString(1, videoPlaybackProgressEntity.getId());
                    // The status is converted by PlaybackConverters.toValue, and a null result is
                    // bound as SQL NULL; the id, ownerId, lectureId and courseId strings are bound
                    // with no check.
                    String playStatus = PlaybackConverters.toValue(videoPlaybackProgressEntity.getStatus());
                    if (playStatus == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, playStatus);
                    }
                    supportSQLiteStatement.bindString(3, videoPlaybackProgressEntity.getOwnerId());
                    supportSQLiteStatement.bindString(4, videoPlaybackProgressEntity.getLectureId());
                    supportSQLiteStatement.bindString(5, videoPlaybackProgressEntity.getCourseId());
                    // progressInSeconds is bound as a REAL through bindDouble, so a fractional
                    // position is kept.
                    supportSQLiteStatement.bindDouble(6, videoPlaybackProgressEntity.getProgressInSeconds());
                    return;
                }
            default:
                {
                    VideoPlaybackProgressEntity videoPlaybackProgressEntity = obj;
                    supportSQLiteStatement.bindString(1, videoPlaybackProgressEntity.getId());
                    String playStatus = PlaybackConverters.toValue(videoPlaybackProgressEntity.getStatus());
                    if (playStatus == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, playStatus);
                    }
                    supportSQLiteStatement.bindString(3, videoPlaybackProgressEntity.getOwnerId());
                    supportSQLiteStatement.bindString(4, videoPlaybackProgressEntity.getLectureId());
                    supportSQLiteStatement.bindString(5, videoPlaybackProgressEntity.getCourseId());
                    supportSQLiteStatement.bindDouble(6, videoPlaybackProgressEntity.getProgressInSeconds());
                    return;
                }
        }
    }
}

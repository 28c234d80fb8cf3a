package app.data.db;

import app.db.entity.VideoPlaybackProgressEntity;
import app.ui.helpers.AppUtils;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import course2.PlaybackConverters;

public final class VideoPlaybackInsertAdapter extends M3.j_2 {
    /**
     * 0 selects INSERT OR IGNORE; every other value selects INSERT OR REPLACE. Both branches of
     * p() bind identically.
     */
    public final int kind;
    public final LearningMetricDao dao;

    public VideoPlaybackInsertAdapter(LearningMetricDao dao, BelvaliaDatabase_Impl database, int kind) {
        super(database, 0);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                // OR IGNORE skips a row whose key already exists, keeping the stored row
                // unchanged.
                return "INSERT OR IGNORE INTO `video_playback_progresses` (`id`,`status`,`ownerId`,`lectureId`,`courseId`,`progressInSeconds`) VALUES (?,?,?,?,?,?)";
            default:
                // OR REPLACE deletes the conflicting row, then inserts this one, so every stored
                // column is overwritten.
                return "INSERT OR REPLACE INTO `video_playback_progresses` (`id`,`status`,`ownerId`,`lectureId`,`courseId`,`progressInSeconds`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Six placeholders, bound in the column order of c(). There is no WHERE clause, so id appears
     * only at index 1.
     */
    @Override
    public final void p(T3.i_2 supportSQLiteStatement, Object obj) {
        switch (kind) {
            case 0:
                {
                    VideoPlaybackProgressEntity videoPlaybackProgressEntity = (VideoPlaybackProgressEntity) obj;
                    supportSQLiteStatement.o(1, videoPlaybackProgressEntity.id);
                    Object converters = dao.converters;
                    PlaybackConverters.Companion.getClass();
                    // The converted status may be null; that case has its own branch at index 2.
                    String playStatus = AppUtils.playStatusToString(videoPlaybackProgressEntity.status);
                    if (playStatus == null) {
                        supportSQLiteStatement.g0(2);
                    } else {
                        supportSQLiteStatement.o(2, playStatus);
                    }
                    supportSQLiteStatement.o(3, videoPlaybackProgressEntity.ownerId);
                    supportSQLiteStatement.o(4, videoPlaybackProgressEntity.lectureId);
                    supportSQLiteStatement.o(5, videoPlaybackProgressEntity.courseId);
                    supportSQLiteStatement.v(6, videoPlaybackProgressEntity.progressInSeconds);
                    return;
                }
            default:
                {
                    VideoPlaybackProgressEntity videoPlaybackProgressEntity = (VideoPlaybackProgressEntity) obj;
                    supportSQLiteStatement.o(1, videoPlaybackProgressEntity.id);
                    Object converters = dao.converters;
                    PlaybackConverters.Companion.getClass();
                    String playStatus = AppUtils.playStatusToString(videoPlaybackProgressEntity.status);
                    if (playStatus == null) {
                        supportSQLiteStatement.g0(2);
                    } else {
                        supportSQLiteStatement.o(2, playStatus);
                    }
                    supportSQLiteStatement.o(3, videoPlaybackProgressEntity.ownerId);
                    supportSQLiteStatement.o(4, videoPlaybackProgressEntity.lectureId);
                    supportSQLiteStatement.o(5, videoPlaybackProgressEntity.courseId);
                    supportSQLiteStatement.v(6, videoPlaybackProgressEntity.progressInSeconds);
                    return;
                }
        }
    }
}

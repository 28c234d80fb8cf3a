/*
 * Binds entities into either a delete-by-key or a full-row update statement, with kind fixed at
 * construction choosing both the SQL from c() and the matching bind sequence in p(). Kinds 0 and 4
 * update subtitles and videos, and kinds 1, 2 and 3 delete from user_info, video_chucks and
 * videos. Any other kind deletes from video_playback_progresses.
 */
package app.data.db;

import M3.j_2;
import M3.v_2;
import T3.i_2;
import app.db.entity.PreviewDimension;
import app.db.entity.SubtitleEntity;
import app.db.entity.UserInfo;
import app.db.entity.VideoChunkEntity;
import app.db.entity.VideoEntity;
import app.db.entity.VideoPlaybackProgressEntity;

public final class EntityDeletionAdapter extends j_2 {
    public final int kind;

    public EntityDeletionAdapter(v_2 db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (kind) {
            // With OR ABORT, a constraint violation stops this one statement and undoes its
            // changes, reporting an error.
            case 0: return "UPDATE OR ABORT `subtitles` SET `autoId` = ?,`videoId` = ?,`link` = ?,`language` = ? WHERE `autoId` = ?";
            case 1: return "DELETE FROM `user_info` WHERE `id` = ?";
            case 2: return "DELETE FROM `video_chucks` WHERE `autoId` = ?";
            case 3: return "DELETE FROM `videos` WHERE `id` = ?";
            case 4: return "UPDATE OR ABORT `videos` SET `id` = ?,`videoLengthInSeconds` = ?,`videoThumbnailId` = ?,`preview_image_dimensionW300` = ?,`preview_image_dimensionW600` = ?,`preview_image_dimensionW1000` = ? WHERE `id` = ?";
            default: return "DELETE FROM `video_playback_progresses` WHERE `id` = ?";
        }
    }

    /**
     * Updates bind the key twice, once as the first SET value and again as the final WHERE
     * parameter, so a subtitle's autoId fills positions 1 and 5 and a video's id fills positions 1
     * and 7.
     */
    @Override
    public final void p(i_2 statement, Object entity) {
        switch (kind) {
            case 0: {
                SubtitleEntity e = (SubtitleEntity) entity;
                statement.A(e.autoId, 1);
                String videoId = e.videoId;
                if (videoId == null) { statement.g0(2); } else { statement.o(2, videoId); }
                statement.o(3, e.link);
                statement.o(4, e.language);
                statement.A(e.autoId, 5);
                return;
            }
            case 1: {
                statement.o(1, ((UserInfo) entity).id);
                return;
            }
            case 2: {
                statement.A(((VideoChunkEntity) entity).autoId, 1);
                return;
            }
            case 3: {
                statement.o(1, ((VideoEntity) entity).id);
                return;
            }
            case 4: {
                VideoEntity e = (VideoEntity) entity;
                statement.o(1, e.id);
                statement.A(e.videoLengthInSeconds, 2);
                statement.o(3, e.videoThumbnailId);
                // The three preview URLs are read from the nested PreviewDimension and written to
                // positions 4, 5 and 6 in width order.
                PreviewDimension p = e.previewImageUrls;
                statement.o(4, p.dimensionW300);
                statement.o(5, p.dimensionW600);
                statement.o(6, p.dimensionW1000);
                statement.o(7, e.id);
                return;
            }
            default: {
                statement.o(1, ((VideoPlaybackProgressEntity) entity).id);
                return;
            }
        }
    }
}

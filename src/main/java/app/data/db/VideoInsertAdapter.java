/*
 * Maps a VideoEntity to a row of the videos table, spreading its PreviewDimension over three
 * preview_image columns. c() returns the INSERT text and p() passes each field with its
 * placeholder position, so p()'s positions must follow c()'s column order: id, length, thumbnail
 * id, then the 300, 600 and 1000 widths. Kind 0 yields INSERT OR IGNORE and any other kind INSERT
 * OR REPLACE, while p() treats both kinds the same.
 */
package app.data.db;

import app.db.entity.PreviewDimension;
import app.db.entity.VideoEntity;

public final class VideoInsertAdapter extends M3.j_2 {
    // 0 ignores conflicting rows, any other value replaces them
    public final int kind;

    public VideoInsertAdapter(M3.v_2 appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final void p(T3.i_2 sqliteStatement, Object obj) {
        switch (kind) {
            case 0:
                // obj must be a VideoEntity; anything else throws ClassCastException here.
                VideoEntity videoEntity = (VideoEntity) obj;
                sqliteStatement.o(1, videoEntity.id);
                // Only the length goes through A, with the value given before position 2.
                sqliteStatement.A(videoEntity.videoLengthInSeconds, 2);
                sqliteStatement.o(3, videoEntity.videoThumbnailId);
                // previewImageUrls must be non-null, since its three fields are read directly.
                PreviewDimension previewDimension = videoEntity.previewImageUrls;
                sqliteStatement.o(4, previewDimension.dimensionW300);
                sqliteStatement.o(5, previewDimension.dimensionW600);
                sqliteStatement.o(6, previewDimension.dimensionW1000);
                return;
            default:
                VideoEntity videoEntity2 = (VideoEntity) obj;
                sqliteStatement.o(1, videoEntity2.id);
                sqliteStatement.A(videoEntity2.videoLengthInSeconds, 2);
                sqliteStatement.o(3, videoEntity2.videoThumbnailId);
                PreviewDimension previewDimension2 = videoEntity2.previewImageUrls;
                sqliteStatement.o(4, previewDimension2.dimensionW300);
                sqliteStatement.o(5, previewDimension2.dimensionW600);
                sqliteStatement.o(6, previewDimension2.dimensionW1000);
                return;
        }
    }

    @Override
    public final String c() {
        switch (kind) {
            case 0:
                return "INSERT OR IGNORE INTO `videos` (`id`,`videoLengthInSeconds`,`videoThumbnailId`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000`) VALUES (?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `videos` (`id`,`videoLengthInSeconds`,`videoThumbnailId`,`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_dimensionW1000`) VALUES (?,?,?,?,?,?)";
        }
    }
}

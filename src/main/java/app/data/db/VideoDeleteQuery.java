package app.data.db;

public final class VideoDeleteQuery extends M3.E_2 {
    // 0 deletes the chunks of a video, any other value deletes the video row
    public final int kind;

    public VideoDeleteQuery(M3.v_2 appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
    }

    @Override
    public final String c() {
        // Both statements take one bound value, the video id; a kind of 1 or -1 alike deletes from
        // videos.
        switch (kind) {
            case 0:
                return "DELETE FROM video_chucks WHERE videoId = ?";
            default:
                return "DELETE FROM videos WHERE id = ?";
        }
    }
}

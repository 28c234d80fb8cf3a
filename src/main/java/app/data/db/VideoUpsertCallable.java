/*
 * Writes one VideoEntity through a MultiHolder when call() runs. Kind 0 gives the entity to the
 * holder's EntityDeletionAdapter through q() and returns Unit.INSTANCE; any other kind gives it to
 * the VideoInsertAdapter through s() and returns the resulting Long. Both branches call c() on the
 * holder's database before the try and q() after the adapter call returns, with l() in finally, so
 * l() still runs if the adapter throws.
 */
package app.data.db;

import app.db.entity.VideoEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class VideoUpsertCallable implements Callable {
    public final VideoEntity video;
    public final MultiHolder holder;
    // 0 runs the write without a result, any other value inserts and returns the row id
    public final int kind;

    public VideoUpsertCallable(MultiHolder multiHolder, VideoEntity videoEntity, int kind) {
        this.kind = kind;
        this.holder = multiHolder;
        this.video = videoEntity;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                MultiHolder multiHolder = this.holder;
                M3.v_2 appDatabase = (BelvaliaDatabase_Impl) multiHolder.database;
                appDatabase.c();
                try {
                    ((EntityDeletionAdapter) multiHolder.entityDeletionAdapter).q(this.video);
                    appDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.l();
                }
            default:
                MultiHolder multiHolder2 = this.holder;
                M3.v_2 appDatabase2 = (BelvaliaDatabase_Impl) multiHolder2.database;
                appDatabase2.c();
                try {
                    // Which conflict rule applies depends on the kind the holder built this
                    // adapter with.
                    Long rowId = ((VideoInsertAdapter) multiHolder2.videoInsertAdapter).s(this.video);
                    appDatabase2.q();
                    return rowId;
                } finally {
                    appDatabase2.l();
                }
        }
    }
}

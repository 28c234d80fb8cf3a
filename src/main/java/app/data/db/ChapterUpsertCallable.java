/*
 * Writes one VideoPlaybackProgressEntity through a LearningMetricDao when call() runs; kind 0
 * gives it to the dao's MultiTableUpdateAdapter and yields Unit.INSTANCE, while other kinds give
 * it to the VideoPlaybackInsertAdapter and yield the Long its s() returns. Each branch calls c()
 * on the dao's database, then the adapter, then q(), with l() in a finally block, so an adapter
 * exception skips q() but still reaches l().
 */
package app.data.db;

import app.db.entity.VideoPlaybackProgressEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ChapterUpsertCallable implements Callable {
    public final VideoPlaybackProgressEntity progress;
    public final LearningMetricDao dao;
    // 0 runs the write without a result, any other value inserts and returns the row id
    public final int kind;

    public ChapterUpsertCallable(LearningMetricDao learningMetricDao, VideoPlaybackProgressEntity videoPlaybackProgressEntity, int kind) {
        this.kind = kind;
        this.dao = learningMetricDao;
        this.progress = videoPlaybackProgressEntity;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                LearningMetricDao learningMetricDao = this.dao;
                // The dao's database has to be a BelvaliaDatabase_Impl; any other type fails this
                // cast before the entity is touched.
                M3.v_2 appDatabase = (BelvaliaDatabase_Impl) learningMetricDao.database;
                appDatabase.c();
                try {
                    ((MultiTableUpdateAdapter) learningMetricDao.multiTableUpdateAdapter).q(this.progress);
                    appDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.l();
                }
            default:
                LearningMetricDao learningMetricDao2 = this.dao;
                M3.v_2 appDatabase2 = (BelvaliaDatabase_Impl) learningMetricDao2.database;
                appDatabase2.c();
                try {
                    Long rowId = ((VideoPlaybackInsertAdapter) learningMetricDao2.videoPlaybackInsertAdapter).s(this.progress);
                    appDatabase2.q();
                    return rowId;
                } finally {
                    appDatabase2.l();
                }
        }
    }
}

/*
 * Runs one write of a LearningMetricsEntity for a ChapterDao, with the adapter picked by kind, and
 * places c(), q() and l() on the DAO's database around it. q() is reached only when the write
 * returns, while l() sits in a finally and runs whether the write succeeds or throws. Kind 0
 * returns Yc.C_2.a, and every other kind returns the Long from s() on the DAO's
 * LearningMetricsInsertAdapter.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.belvalia.belvalia.data.dbobjects.entities.LearningMetricsEntity;

import java.util.concurrent.Callable;

public final class LearningMetricsInsertCallable implements Callable {
    // 0: update through the update adapter, otherwise insert and return the row id.
    public final int kind;
    public final LearningMetricsEntity entity;
    public final ChapterDao dao;

    public LearningMetricsInsertCallable(ChapterDao chapterDao, LearningMetricsEntity learningMetricsEntity, int i) {
        this.kind = i;
        this.dao = chapterDao;
        this.entity = learningMetricsEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        LearningMetricsEntity learningMetricsEntity = this.entity;
        ChapterDao chapterDao = this.dao;
        switch (i) {
            case 0:
                // The database is cast before c() is called. The adapter casts happen inside the
                // try, so a wrong type there still reaches l().
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) chapterDao.database;
                belvaliaDatabase_Impl.c();
                try {
                    ((MultiTableUpdateAdapter) chapterDao.multiTableUpdateAdapter).q(learningMetricsEntity);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) chapterDao.database;
                belvaliaDatabase_Impl2.c();
                try {
                    // Whether this insert uses IGNORE or REPLACE depends on the kind the adapter
                    // was built with, not on this callable's kind.
                    Long s = ((LearningMetricsInsertAdapter) chapterDao.learningMetricsInsertAdapter).s(learningMetricsEntity);
                    belvaliaDatabase_Impl2.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}

/*
 * Runs one write of a ZenteNiaExtEntity when call() is invoked, bracketing it with c(), q() and
 * l() on the dao's database.
 */
package app.data.db;

import app.db.entity.ZenteNiaExtEntity;

import java.util.concurrent.Callable;

/** Writes a bought-course entry inside a transaction: 0 updates it, anything else inserts it. */
public final class EntityWriteCallable4 implements Callable {
    public final int kind;
    public final LearningMetricsDaoImpl dao;
    public final ZenteNiaExtEntity entity;

    public EntityWriteCallable4(LearningMetricsDaoImpl dao, ZenteNiaExtEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                {
                    LearningMetricsDaoImpl dao = this.dao;
                    M3.v_2 database = dao.database;
                    // l() sits in finally, so it runs whether or not the adapter call or q()
                    // throws; q() runs only after the adapter returns normally.
                    database.c();
                    try {
                        dao.metricsUpsertAdapter.q(entity);
                        database.q();
                    } finally {
                        database.l();
                    }
                    // Case 0 returns the shared Yc.C_2.a value, while the default branch returns
                    // the Long produced by s().
                    return Yc.C_2.a;
                }
            default:
                {
                    LearningMetricsDaoImpl dao = this.dao;
                    M3.v_2 database = dao.database;
                    database.c();
                    Long rowId;
                    try {
                        rowId = dao.zenteNiaExtInsertAdapter.s(entity);
                        database.q();
                    } finally {
                        database.l();
                    }
                    return rowId;
                }
        }
    }
}

/*
 * Writes one ArticleExtEntity through a TopicQueueStore when call() runs. Kind 0 passes it to the
 * store's SingletonFactory and returns Unit.INSTANCE; any other kind passes it to the store's
 * DaoFactory and returns the Long from its s(). In both branches the database's c() comes first
 * and q() follows only a write that returned. l() runs from finally, so it also runs when the
 * write throws and q() was skipped.
 */
package app.data.db;

import app.db.entity.ArticleExtEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import dao.DaoFactory;
import dao.SingletonFactory;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EntityWriteCallable3 implements Callable {
    public final ArticleExtEntity entity;
    public final TopicQueueStore queueStore;
    // 0 runs the write without a result, any other value inserts and returns the row id
    public final int kind;

    public EntityWriteCallable3(TopicQueueStore queueStore, ArticleExtEntity articleExtEntity, int kind) {
        this.kind = kind;
        this.queueStore = queueStore;
        this.entity = articleExtEntity;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                TopicQueueStore queueStore = this.queueStore;
                // The cast throws ClassCastException unless queueStore.database is a
                // BelvaliaDatabase_Impl.
                M3.v_2 appDatabase = (BelvaliaDatabase_Impl) queueStore.database;
                appDatabase.c();
                try {
                    ((SingletonFactory) queueStore.singletonFactory).q(this.entity);
                    appDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.l();
                }
            default:
                TopicQueueStore queueStore2 = this.queueStore;
                M3.v_2 appDatabase2 = (BelvaliaDatabase_Impl) queueStore2.database;
                appDatabase2.c();
                try {
                    // The returned Long is handed back unchanged as the Callable's result.
                    Long rowId = ((DaoFactory) queueStore2.daoFactory).s(this.entity);
                    appDatabase2.q();
                    return rowId;
                } finally {
                    appDatabase2.l();
                }
        }
    }
}

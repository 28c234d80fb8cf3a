/*
 * Runs one subtitle write inside a database transaction as a Callable, with kind choosing the
 * write. The database comes from the bridge's sink field. c is called first, q only after the
 * write returns, and l in finally, so l runs even when the write throws and q is then skipped.
 */
package app.data.db;

import app.db.entity.SubtitleEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class WrappedTransactionTask implements Callable {
    // Selects which database operation runs inside the transaction
    public final int kind;
    public final AnalyticsBridge bridge;
    public final SubtitleEntity entity;

    public WrappedTransactionTask(AnalyticsBridge analyticsBridge, SubtitleEntity subtitleEntity, int i) {
        this.kind = i;
        this.bridge = analyticsBridge;
        this.entity = subtitleEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // Kind 0 passes the entity to q of the EntityDeletionAdapter held in the bridge's lock
            // field and returns Yc.C_2.a.
            case 0:
                AnalyticsBridge analyticsBridge = this.bridge;
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) analyticsBridge.sink;
                belvaliaDatabase_Impl.c();
                try {
                    ((EntityDeletionAdapter) analyticsBridge.lock).q(this.entity);
                    belvaliaDatabase_Impl.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            default:
                AnalyticsBridge analyticsBridge2 = this.bridge;
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) analyticsBridge2.sink;
                belvaliaDatabase_Impl2.c();
                try {
                    // Any kind other than 0 calls s on the object held in timeoutUnit and returns
                    // its Long result once q has run.
                    Long lS = ((m4.b_2) analyticsBridge2.timeoutUnit).s(this.entity);
                    belvaliaDatabase_Impl2.q();
                    return lS;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
        }
    }
}

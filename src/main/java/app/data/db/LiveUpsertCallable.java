/*
 * Wraps one LiveEntity write for a LiveRepository as a Callable so UiHelpers.executeInTransaction
 * can run it. The database, the AssignmentDeleteDao in pendingRecord and the LiveInsertAdapter in
 * handler are all read from the repository when call runs.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import app.db.entity.LiveEntity;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LiveUpsertCallable implements Callable<Object> {

    public final LiveRepository owner;

    public final LiveEntity live;

    /**
     * LiveRepository passes 0 from saveMetrics and 1 from runInTransaction.
     */
    public final int mode;

    public LiveUpsertCallable(LiveRepository owner, LiveEntity live, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.live = live;
    }

    // Mode 0 runs the statement without a result; any other mode returns the id from the insert adapter.
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                LiveRepository local = this.owner;
                // This cast holds only for a LiveRepository built from a BelvaliaDatabase_Impl,
                // because the other constructors put another type in lock.
                RoomDatabase db = (BelvaliaDatabase_Impl) local.lock;
                // If q throws, setTransactionSuccessful is skipped, and the finally block ends the
                // transaction without committing. The exception still reaches the caller.
                db.beginTransaction();
                try {
                    AssignmentDeleteDao dao = (AssignmentDeleteDao) local.pendingRecord;
                    LiveEntity valueToInsert = this.live;
                    dao.q(valueToInsert);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                LiveRepository local2 = this.owner;
                RoomDatabase db2 = (BelvaliaDatabase_Impl) local2.lock;
                db2.beginTransaction();
                try {
                    // handler holds the variant 0 adapter, so this insert uses INSERT OR IGNORE.
                    LiveInsertAdapter adapter = (LiveInsertAdapter) local2.handler;
                    LiveEntity valueToInsert = this.live;
                    Long id = adapter.s(valueToInsert);
                    db2.setTransactionSuccessful();
                    // The id is returned only after the finally block has ended the transaction.
                    return id;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}

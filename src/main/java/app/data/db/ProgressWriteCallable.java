/*
 * Wraps one QuizEntity write against a NetworkMonitor's fields as a Callable. owner supplies the
 * database, registry the AssignmentDeleteDao for mode 0, and dependency the QuizInsertAdapter for
 * every other mode. Each branch runs its single write in its own transaction.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import app.db.entity.QuizEntity;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProgressWriteCallable implements Callable<Object> {

    public final NetworkMonitor owner;
    public final QuizEntity progress;
    /**
     * 0 selects the AssignmentDeleteDao branch, and 1 or any other value selects the insert.
     */
    public final int mode;

    public ProgressWriteCallable(NetworkMonitor owner, QuizEntity progress, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.progress = progress;
    }

    // Mode 0 runs the statement without a result; any other mode returns the id from the insert adapter.
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                NetworkMonitor monitor = this.owner;
                // The monitor's owner field must hold a BelvaliaDatabase_Impl. registry serves mode
                // 0, and dependency serves the insert.
                RoomDatabase db = (BelvaliaDatabase_Impl) monitor.owner;
                db.beginTransaction();
                try {
                    AssignmentDeleteDao dao =
                            (AssignmentDeleteDao) monitor.registry;
                    QuizEntity update = progress;
                    // If q throws, setTransactionSuccessful is skipped, so endTransaction in
                    // finally leaves the change uncommitted and the exception propagates.
                    dao.q(update);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                NetworkMonitor monitor2 = this.owner;
                RoomDatabase queryImpl = (BelvaliaDatabase_Impl) monitor2.owner;
                queryImpl.beginTransaction();
                try {
                    QuizInsertAdapter insert =
                            (QuizInsertAdapter) monitor2.dependency;
                    QuizEntity update2 = progress;
                    Long id = insert.s(update2);
                    queryImpl.setTransactionSuccessful();
                    // The id is computed before the finally block, but the caller receives it only
                    // after endTransaction has run.
                    return id;
                } finally {
                    queryImpl.endTransaction();
                }
            }
        }
    }
}

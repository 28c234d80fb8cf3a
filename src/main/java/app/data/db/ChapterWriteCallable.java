/*
 * Wraps one MemberEntity write as a Callable so it can run inside a database transaction. Each
 * call reads the database and both statement objects from the shared RequestTargetHolder, and mode
 * chooses which statement receives the entity.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import app.db.entity.MemberEntity;
import app.shared.InsertStatement;
import app.shared.WriteStatement;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ChapterWriteCallable implements Callable<Object> {

    /**
     * The holder's fields are read every time call runs, so they must be set before the callable
     * executes, not just before it is built.
     */
    public final RequestTargetHolder owner;

    public final MemberEntity chapter;
    /**
     * 0 takes the branch that returns Unit; 1 or any other number takes the insert branch and
     * returns a Long.
     */
    public final int mode;

    public ChapterWriteCallable(RequestTargetHolder owner, MemberEntity chapter, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.chapter = chapter;
    }

    // Mode 0 runs the statement without a result; any other mode returns the id from the insert adapter.
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                RequestTargetHolder holder = this.owner;
                // primary must hold a BelvaliaDatabase_Impl. tertiary serves mode 0, and secondary
                // serves the insert in every other mode.
                RoomDatabase db = (BelvaliaDatabase_Impl) holder.primary;
                // The finally block ends the transaction on success and on exception alike. If q
                // throws, setTransactionSuccessful is skipped, so the change is not committed and
                // the exception reaches the caller.
                db.beginTransaction();
                try {
                    WriteStatement dao = (WriteStatement) holder.tertiary;
                    MemberEntity entity = this.chapter;
                    dao.q(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                RequestTargetHolder holder2 = this.owner;
                RoomDatabase db2 = (BelvaliaDatabase_Impl) holder2.primary;
                db2.beginTransaction();
                try {
                    InsertStatement dao = (InsertStatement) holder2.secondary;
                    MemberEntity entity = this.chapter;
                    Long id = dao.s(entity);
                    db2.setTransactionSuccessful();
                    // The return value is computed first, then the finally block ends the
                    // transaction, so the caller gets the id only after the commit.
                    return id;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}

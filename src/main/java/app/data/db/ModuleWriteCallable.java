/*
 * Wraps one LiveExtEntity write for an ArticleExtDao as a Callable. Mode 0 passes the entity to
 * the WriteStatement in singletonFactory, and any other mode passes it to the InsertStatement in
 * daoFactory. Each branch runs its write in its own transaction on the database field.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import app.db.entity.LiveExtEntity;
import app.shared.InsertStatement;
import app.shared.WriteStatement;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ModuleWriteCallable implements Callable<Object> {
    /**
     * Only 0 is special, so 1 or any other number takes the insert branch.
     */
    public final int mode;
    public final ArticleExtDao owner;
    public final LiveExtEntity module;

    public ModuleWriteCallable(ArticleExtDao owner, LiveExtEntity module, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.module = module;
    }

    // Mode 0 runs the statement without a result; any other mode returns the id from the insert adapter.
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ArticleExtDao local = this.owner;
                // database must hold a BelvaliaDatabase_Impl, or this cast throws ClassCastException.
                RoomDatabase db = (BelvaliaDatabase_Impl) local.database;
                // If q throws, setTransactionSuccessful is skipped, and the finally block ends the
                // transaction without committing. The exception then reaches the caller.
                db.beginTransaction();
                try {
                    WriteStatement adapter = (WriteStatement) local.singletonFactory;
                    LiveExtEntity module = this.module;
                    adapter.q(module);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                ArticleExtDao local2 = this.owner;
                RoomDatabase db2 = (BelvaliaDatabase_Impl) local2.database;
                db2.beginTransaction();
                try {
                    // daoFactory must hold an InsertStatement, or this cast throws
                    // ClassCastException before anything is written.
                    InsertStatement factory = (InsertStatement) local2.daoFactory;
                    LiveExtEntity module2 = this.module;
                    Long insertId = factory.s(module2);
                    db2.setTransactionSuccessful();
                    // The return value is computed first, and endTransaction in finally runs
                    // before the caller receives insertId.
                    return insertId;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}

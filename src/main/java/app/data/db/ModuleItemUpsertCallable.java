/*
 * Wraps one ModuleItemEntity write as a Callable so UiHelpers.executeInTransaction can run it. The
 * database and the write objects are read from the ModuleItemRepository2 each time call runs. mode
 * chooses between the AssignmentDeleteDao in deleteAdapter and the ModuleItemInsertAdapter in
 * insertAdapter.
 */
package app.data.db;

import androidx.room.RoomDatabase;

import app.db.entity.ModuleItemEntity;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ModuleItemUpsertCallable implements Callable<Object> {
    /**
     * saveMetrics passes 0 and runInTransaction passes 1. Any nonzero value takes the insert
     * branch.
     */
    public final int mode;
    public final ModuleItemRepository2 owner;

    public final ModuleItemEntity moduleItem;

    public ModuleItemUpsertCallable(ModuleItemRepository2 repo, ModuleItemEntity moduleItem,
                                    int mode) {
        this.mode = mode;
        this.owner = repo;
        this.moduleItem = moduleItem;
    }

    // Mode 0 runs the statement without a result; any other mode returns the id from the insert adapter.
    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                ModuleItemRepository2 repo = this.owner;
                // Only ModuleItemRepository2's BelvaliaDatabase_Impl constructor puts a database
                // here. The other constructors leave a Set, an ApiResponseCode or null, and then
                // the cast or the call fails.
                RoomDatabase db = (BelvaliaDatabase_Impl) repo.database;
                // If q throws, setTransactionSuccessful is skipped, and the finally block ends the
                // transaction uncommitted while the exception propagates.
                db.beginTransaction();
                try {
                    AssignmentDeleteDao deleteAssignment =
                            (AssignmentDeleteDao) repo.deleteAdapter;
                    ModuleItemEntity item = this.moduleItem;
                    deleteAssignment.q(item);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                ModuleItemRepository2 repo2 = this.owner;
                RoomDatabase db2 = (BelvaliaDatabase_Impl) repo2.database;
                db2.beginTransaction();
                try {
                    ModuleItemInsertAdapter insertAdapter =
                            (ModuleItemInsertAdapter) repo2.insertAdapter;
                    ModuleItemEntity item2 = this.moduleItem;
                    Long result = insertAdapter.s(item2);
                    db2.setTransactionSuccessful();
                    // The finally block runs before this value reaches the caller, so the
                    // transaction has already ended when the id is seen.
                    return result;
                } finally {
                    db2.endTransaction();
                }
            }
        }
    }
}

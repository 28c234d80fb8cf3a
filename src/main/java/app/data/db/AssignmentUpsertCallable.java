/*
 * Performs one write of an AssignmentCreationEntity on a CategoryCoursesRefDao when call() runs,
 * with kind choosing the adapter that receives it. Both branches keep the same order on the dao's
 * database: c() before the try, then the adapter call, then q() only after that call returns, with
 * l() in finally so it runs whether the write returns or throws. Kind 0 hands the entity to the
 * MultiTableUpdateAdapter and returns Unit.INSTANCE; other kinds hand it to the
 * AssignmentInsertAdapter and return the Long from its s().
 */
package app.data.db;

import app.db.entity.AssignmentCreationEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class AssignmentUpsertCallable implements Callable {
    public final AssignmentCreationEntity entity;
    public final CategoryCoursesRefDao dao;
    // 0 runs the write without a result, any other value inserts and returns the row id
    public final int kind;

    public AssignmentUpsertCallable(CategoryCoursesRefDao categoryCoursesRefDao, AssignmentCreationEntity assignmentCreationEntity, int kind) {
        this.kind = kind;
        this.dao = categoryCoursesRefDao;
        this.entity = assignmentCreationEntity;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                CategoryCoursesRefDao categoryCoursesRefDao = this.dao;
                // Throws ClassCastException unless the dao's database is a BelvaliaDatabase_Impl.
                M3.v_2 appDatabase = (BelvaliaDatabase_Impl) categoryCoursesRefDao.database;
                appDatabase.c();
                try {
                    ((MultiTableUpdateAdapter) categoryCoursesRefDao.multiTableUpdateAdapter).q(this.entity);
                    appDatabase.q();
                    return Unit.INSTANCE;
                } finally {
                    // Because c() sits outside the try, l() runs only once c() has returned.
                    appDatabase.l();
                }
            default:
                CategoryCoursesRefDao categoryCoursesRefDao2 = this.dao;
                M3.v_2 appDatabase2 = (BelvaliaDatabase_Impl) categoryCoursesRefDao2.database;
                appDatabase2.c();
                try {
                    Long rowId = ((AssignmentInsertAdapter) categoryCoursesRefDao2.assignmentInsertAdapter).s(this.entity);
                    appDatabase2.q();
                    return rowId;
                } finally {
                    appDatabase2.l();
                }
        }
    }
}

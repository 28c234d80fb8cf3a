/*
 * Performs one write of a PartialCourse against the repository's database, bracketed by c() before
 * and l() after. Kind 0 calls s on upsertAdapter and returns the Long it yields. Any other kind
 * calls q on updateAdapter and returns Unit.
 */
package app.data.db;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import course.PartialCourse;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertOrDeleteCallable implements Callable {
    public final int kind;
    public final CourseRepository database;
    public final PartialCourse entity;

    public InsertOrDeleteCallable(CourseRepository database, PartialCourse entity, int kind) {
        this.kind = kind;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CourseRepository database = this.database;
                M3.v_2 db = (BelvaliaDatabase_Impl) database.db;
                db.c();
                try {
                    Long rowId = ((CourseUpsertAdapter) database.upsertAdapter).s(this.entity);
                    // q() runs only when s() returned without throwing; an exception skips it and
                    // goes straight to the finally block.
                    db.q();
                    return rowId;
                } finally {
                    db.l();
                }
            default:
                database = this.database;
                db = (BelvaliaDatabase_Impl) database.db;
                db.c();
                try {
                    ((CourseUpdateAdapter) database.updateAdapter).q(this.entity);
                    db.q();
                    return Unit.INSTANCE;
                } finally {
                    db.l();
                }
        }
    }
}

/*
 * Performs one write of a CourseEntity through the repository's database, bracketed by c() before
 * and l() after. Kind 0 calls q on the second update adapter and returns Unit. Any other kind
 * calls s on the second upsert adapter and returns the Long it yields.
 */
package app.data.db;

import app.db.entity.CourseEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EntityWriteCallable implements Callable {
    public final int kind;
    public final CourseRepository database;
    public final CourseEntity entity;

    public EntityWriteCallable(CourseRepository database, CourseEntity entity, int kind) {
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
                    ((CourseUpdateAdapter) database.secondUpdateAdapter).q(this.entity);
                    db.q();
                    return Unit.INSTANCE;
                } finally {
                    // l() sits in finally, so it runs whether the adapter call returns or throws,
                    // while q() is reached only after a successful write.
                    db.l();
                }
            default:
                database = this.database;
                db = (BelvaliaDatabase_Impl) database.db;
                db.c();
                try {
                    Long rowId = ((CourseUpsertAdapter) database.secondUpsertAdapter).s(this.entity);
                    db.q();
                    return rowId;
                } finally {
                    db.l();
                }
        }
    }
}

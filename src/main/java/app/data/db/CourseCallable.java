/*
 * Performs one write of a NoteEntity for an AppInfoBuilder, choosing the target by kind, with
 * calls on the database read from sdkVersion placed around it. In every branch c() runs first, q()
 * runs only after the write returns without throwing, and l() runs from a finally, so l() follows
 * c() even when the write fails. Kind 0 and the default branch both call s() and return its Long,
 * through installationUuid and gmpAppId respectively. Kind 1 returns Yc.C_2.a.
 */
package app.data.db;

import app.db.entity.NoteEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.concurrent.Callable;

public final class CourseCallable implements Callable {
    // 1: update through the update adapter, otherwise insert through one of two adapters and return the row id.
    public final int kind;
    public final NoteEntity entity;
    public final AppInfoBuilder dao;

    public CourseCallable(AppInfoBuilder appInfoBuilder, NoteEntity noteEntity, int i) {
        this.kind = i;
        this.dao = appInfoBuilder;
        this.entity = noteEntity;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        NoteEntity noteEntity = this.entity;
        AppInfoBuilder appInfoBuilder = this.dao;
        switch (i) {
            case 0:
                // sdkVersion, installationUuid, buildVersion and gmpAppId are all cast where they
                // are used, so a field holding another type throws ClassCastException when its
                // branch runs.
                BelvaliaDatabase_Impl belvaliaDatabase_Impl = (BelvaliaDatabase_Impl) appInfoBuilder.sdkVersion;
                belvaliaDatabase_Impl.c();
                try {
                    Long s = ((ConfigFactory) appInfoBuilder.installationUuid).s(noteEntity);
                    belvaliaDatabase_Impl.q();
                    return s;
                } finally {
                    belvaliaDatabase_Impl.l();
                }
            case 1:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl2 = (BelvaliaDatabase_Impl) appInfoBuilder.sdkVersion;
                belvaliaDatabase_Impl2.c();
                try {
                    ((MultiTableUpdateAdapter) appInfoBuilder.buildVersion).q(noteEntity);
                    belvaliaDatabase_Impl2.q();
                    return Yc.C_2.a;
                } finally {
                    belvaliaDatabase_Impl2.l();
                }
            // Every kind except 0 and 1 lands here, so kind 2 and kind -1 both write through
            // gmpAppId.
            default:
                BelvaliaDatabase_Impl belvaliaDatabase_Impl3 = (BelvaliaDatabase_Impl) appInfoBuilder.sdkVersion;
                belvaliaDatabase_Impl3.c();
                try {
                    Long s2 = ((ConfigFactory) appInfoBuilder.gmpAppId).s(noteEntity);
                    belvaliaDatabase_Impl3.q();
                    return s2;
                } finally {
                    belvaliaDatabase_Impl3.l();
                }
        }
    }
}

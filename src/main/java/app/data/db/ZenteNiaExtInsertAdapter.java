/*
 * Provides insert text and parameter binding for the bought_course_ext table from a
 * ZenteNiaExtEntity, for the LearningMetricsDaoImpl that builds it. c() returns the statement for
 * the adapter's kind. p() binds courseId at index 1, then defaultSortTime, viewTime and paidTime
 * at indexes 2 to 4, each first converted to a Long by the static o_2.f. A null Long sends its
 * index to g0, and a non-null Long goes to A with the long value first and the index second.
 */
package app.data.db;

import app.db.entity.ZenteNiaExtEntity;
import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;
import com.mixpanel.android.mpmetrics.o_2;

public final class ZenteNiaExtInsertAdapter extends M3.j_2 {
    // 0: insert or ignore, otherwise insert or replace.
    public final int kind;
    public final LearningMetricsDaoImpl dao;

    public ZenteNiaExtInsertAdapter(LearningMetricsDaoImpl learningMetricsDaoImpl, BelvaliaDatabase_Impl belvaliaDatabase_Impl, int i) {
        // The 0 passed to M3.j_2 is the same for every instance, and the caller's i only sets
        // kind.
        super(belvaliaDatabase_Impl, 0);
        this.kind = i;
        this.dao = learningMetricsDaoImpl;
    }

    @Override
    public final String c() {
        // Kind 0 gives the IGNORE form and every other kind the REPLACE form.
        // LearningMetricsDaoImpl builds one adapter of each kind.
        int i = this.kind;
        switch (i) {
            case 0:
                // OR IGNORE keeps an existing conflicting row untouched, while the REPLACE form
                // deletes that row and writes the new one. Both forms take four placeholders, in
                // the column order listed.
                return "INSERT OR IGNORE INTO `bought_course_ext` (`courseId`,`defaultSortTime`,`viewTime`,`paidTime`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `bought_course_ext` (`courseId`,`defaultSortTime`,`viewTime`,`paidTime`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void p(T3.i_2 supportSQLiteStatement, Object obj) {
        int i = this.kind;
        LearningMetricsDaoImpl learningMetricsDaoImpl = this.dao;
        switch (i) {
            case 0:
                ZenteNiaExtEntity zenteNiaExtEntity = (ZenteNiaExtEntity) obj;
                // courseId goes to o() at index 1 with no null branch, unlike the three time
                // columns.
                supportSQLiteStatement.o(1, zenteNiaExtEntity.courseId);
                learningMetricsDaoImpl.mixpanelHelper.getClass();
                // A null from o_2.f sends index 2 to g0. Otherwise the long is passed to A ahead
                // of the index, as A(f, 2).
                Long f = o_2.f(zenteNiaExtEntity.defaultSortTime);
                if (f == null) {
                    supportSQLiteStatement.g0(2);
                } else {
                    supportSQLiteStatement.A(f.longValue(), 2);
                }
                learningMetricsDaoImpl.mixpanelHelper.getClass();
                Long f2 = o_2.f(zenteNiaExtEntity.viewTime);
                if (f2 == null) {
                    supportSQLiteStatement.g0(3);
                } else {
                    supportSQLiteStatement.A(f2.longValue(), 3);
                }
                // paidTime is the last parameter, and both of its arms return, so kind 0 never
                // falls through into the default branch.
                Long f3 = o_2.f(zenteNiaExtEntity.paidTime);
                if (f3 == null) {
                    supportSQLiteStatement.g0(4);
                    return;
                } else {
                    supportSQLiteStatement.A(f3.longValue(), 4);
                    return;
                }
            // The bindings repeat kind 0 exactly, so a column added to c() needs a matching
            // binding at the same index in both branches.
            default:
                ZenteNiaExtEntity zenteNiaExtEntity2 = (ZenteNiaExtEntity) obj;
                supportSQLiteStatement.o(1, zenteNiaExtEntity2.courseId);
                learningMetricsDaoImpl.mixpanelHelper.getClass();
                Long f4 = o_2.f(zenteNiaExtEntity2.defaultSortTime);
                if (f4 == null) {
                    supportSQLiteStatement.g0(2);
                } else {
                    supportSQLiteStatement.A(f4.longValue(), 2);
                }
                learningMetricsDaoImpl.mixpanelHelper.getClass();
                Long f5 = o_2.f(zenteNiaExtEntity2.viewTime);
                if (f5 == null) {
                    supportSQLiteStatement.g0(3);
                } else {
                    supportSQLiteStatement.A(f5.longValue(), 3);
                }
                Long f6 = o_2.f(zenteNiaExtEntity2.paidTime);
                if (f6 == null) {
                    supportSQLiteStatement.g0(4);
                    return;
                } else {
                    supportSQLiteStatement.A(f6.longValue(), 4);
                    return;
                }
        }
    }
}
